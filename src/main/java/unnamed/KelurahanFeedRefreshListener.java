/*
 * Swipe-to-refresh listener. On each pull it calls KelurahanFeedFragment.reload with the fragment
 * captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.kelurahan.KelurahanFeedFragment;

public final class KelurahanFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final KelurahanFeedFragment fragment;

    private KelurahanFeedRefreshListener(final KelurahanFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns only the interface type.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final KelurahanFeedFragment fragment) {
        return new KelurahanFeedRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        KelurahanFeedFragment.reload(fragment);
    }

}
