package unnamed;

import java.util.List;

/**
 * View that receives a list of LoadState items and can be told to show its empty state.
 */
public interface ChatListView extends ApiCallback<List<LoadState>> {
    void showEmpty();
}
