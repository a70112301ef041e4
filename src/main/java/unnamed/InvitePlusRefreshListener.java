/*
 * Swipe-to-refresh listener. On each pull it calls InvitePlusFragment.restartLoadingOf with the
 * fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.invite.InvitePlusFragment;

public final class InvitePlusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final InvitePlusFragment fragment;

    private InvitePlusRefreshListener(final InvitePlusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns only the interface type, so callers never depend on this class.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final InvitePlusFragment fragment) {
        return new InvitePlusRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        InvitePlusFragment.restartLoadingOf(fragment);
    }

}
