package unnamed;

import java.util.List;

/**
 * View contract for the post detail screen. Each show method fills one part of the screen from the
 * Post2 it gets, and showTitle and showStatusIcons also get the from-maps flag.
 */
public interface ItemListView extends BaseView {

    void setLoading(boolean state);

    void setSortIcon(boolean sortByOld);

    void showResult(Boolean result);


    void showShareList();

    void finishAsDeleted();

    void showActionRow(boolean fromMaps);

    void showItemList(List<Comment> items);


    void showFundraise(Post2 item);

    void showMedia(Post2 item);

    void setHostPost(Post2 item);

    void showProgressStatus(Post2 item);

    void showDescription(Post2 item);

    void showViewCount(Post2 item);

    void showAuthorAndLocation(Post2 item);

    void showLikes(Post2 item);

    void showLoadFailed(Post2 item);

    void showStreetView(Post2 item);

    void showHistoryCount(Post2 item);

    void showSupportButton(Post2 item);

    void showTitle(Post2 item, boolean fromMaps);

    void showStatusIcons(Post2 item, boolean fromMaps);
}
