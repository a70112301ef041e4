/*
 * Swipe-to-refresh listener. On each pull it calls KelurahanFeedGroupFragment.reload with the
 * fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.kelurahan.KelurahanFeedGroupFragment;

public final class KelurahanFeedGroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final KelurahanFeedGroupFragment fragment;

    private KelurahanFeedGroupRefreshListener(final KelurahanFeedGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns only the interface type, so callers see just an OnRefreshListener.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final KelurahanFeedGroupFragment fragment) {
        return new KelurahanFeedGroupRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        KelurahanFeedGroupFragment.reload(fragment);
    }

}
