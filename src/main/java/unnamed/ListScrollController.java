package unnamed;

import android.widget.AbsListView;

/**
 * Minimal list surface: apply a feed sort order and receive AbsListView scroll callbacks.
 */
public interface ListScrollController {
    void setSortOrder(int sortOrder);
    void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);
}
