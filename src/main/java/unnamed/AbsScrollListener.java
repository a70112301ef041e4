package unnamed;

import android.widget.AbsListView;

/**
 * List scroll listener whose callbacks do nothing until a subclass overrides the one it needs.
 */
public abstract class AbsScrollListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
