package unnamed;

import android.widget.AbsListView;

/**
 * Minimal list surface: jump to an item position and receive AbsListView scroll callbacks.
 */
public interface ListScrollController {
    void setSelection(int position);
    void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);
}
