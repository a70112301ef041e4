package unnamed;

import java.util.List;

/**
 * View contract for a list of comments with one callback per post action. Each show method gets
 * the Post2 affected, and the last two also get the new state.
 */
public interface ItemListView extends BaseView {

    void setLoading(boolean state);

    void setEditable(boolean value);

    void showResult(Boolean result);


    void showEmptyState();

    void hideEmptyState();

    void setRefreshing(boolean state);

    void showItemList(List<Comment> items);


    void showAddedItem(Post2 item);

    void showUpdatedItem(Post2 item);

    void showRemovedItem(Post2 item);

    void showLikedItem(Post2 item);

    void showUnlikedItem(Post2 item);

    void showSharedItem(Post2 item);

    void showPinnedItem(Post2 item);

    void showHiddenItem(Post2 item);

    void showReportedItem(Post2 item);

    void showFlaggedItem(Post2 item);

    void showDeletedItem(Post2 item);

    void showEditedItem(Post2 item);

    void setItemChecked(Post2 item, boolean state);

    void setItemSelected(Post2 item, boolean state);
}
