/*
 * Swipe-to-refresh listener. On each pull it calls InviteTwitterFragment.dispatchRefresh with the
 * fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final InviteTwitterFragment fragment;

    private InviteTwitterRefreshListener(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns only the interface type.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final InviteTwitterFragment fragment) {
        return new InviteTwitterRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        InviteTwitterFragment.dispatchRefresh(fragment);
    }

}
