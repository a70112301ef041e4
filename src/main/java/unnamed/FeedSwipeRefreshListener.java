/*
 * Swipe-to-refresh listener that answers every refresh gesture by calling reload on its
 * CollectItemPresenter; it behaves the same as FeedRefreshListener, so either can be attached.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public final class FeedSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CollectItemPresenter presenter;

    private FeedSwipeRefreshListener(CollectItemPresenter presenter) {
        this.presenter = presenter;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(CollectItemPresenter presenter) {
        return new FeedSwipeRefreshListener(presenter);
    }

    @Override public void onRefresh() {
        presenter.reload();
    }
}
