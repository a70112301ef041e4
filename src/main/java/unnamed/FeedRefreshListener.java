/*
 * Swipe-to-refresh listener that calls reload on the captured CollectItemPresenter each time the
 * user pulls the layout down; it does nothing else on refresh.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CollectItemPresenter presenter;

    private FeedRefreshListener(CollectItemPresenter presenter) {
        this.presenter = presenter;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(CollectItemPresenter presenter) {
        return new FeedRefreshListener(presenter);
    }

    @Override public void onRefresh() {
        presenter.reload();
    }
}
