/*
 * Swipe-to-refresh listener. On each pull it calls the static KelurahanMemberFragment.onRefresh
 * with the fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.kelurahan.KelurahanMemberFragment;

public final class KelurahanMemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final KelurahanMemberFragment fragment;

    private KelurahanMemberRefreshListener(final KelurahanMemberFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns only the interface type.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final KelurahanMemberFragment fragment) {
        return new KelurahanMemberRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        KelurahanMemberFragment.onRefresh(fragment);
    }

}
