/*
 * Reports list scrolls along with the previous first visible item, for comparison.
 */
package unnamed;

import android.widget.AbsListView;

public interface ScrollCallback {
    void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int lastFirstVisibleItem);
}
