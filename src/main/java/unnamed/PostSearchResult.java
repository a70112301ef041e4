package unnamed;

/**
 * Search hit for a report (post): a Post2 shown in the result rows with its picture, its
 * description as the title line and its kelurahan as the caption.
 */
public class PostSearchResult extends Post2 implements ResultItem {

    @Override
    public String getSubtitle() {
        return getDescription();
    }

    @Override
    public String getImageUrl() {
        return getKelurahan();
    }

    /** The picture: the thumbnail when the post has one (videos), else the file itself. */
    @Override
    public String getTitle() {
        return getThumb() != null ? getThumb() : getFile();
    }

    @Override
    public ResultType getType() {
        return ResultType.QLUE;
    }
}
