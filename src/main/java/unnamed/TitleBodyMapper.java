package unnamed;

import org.evriro.android.features.forum.newpost.ForumPostActivity;

/**
 * Shared step that combines a title and content into the object built by
 * ForumPostActivity.createForumData.
 */
public final class TitleBodyMapper implements feb<String, String, Object> {
    private static final TitleBodyMapper instance = new TitleBodyMapper();

    private TitleBodyMapper() {
        super();
    }

    public static feb<String, String, Object> getInstance() {
        return instance;
    }

    @Override public Object a(String title, String content) {
        return ForumPostActivity.createForumData(title, content);
    }
}
