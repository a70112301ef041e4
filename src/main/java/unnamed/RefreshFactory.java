/*
 * Connects a BlockedUserFragment to SwipeRefreshLayout's refresh callback, so each pull calls the
 * static BlockedUserFragment.refresh with that fragment. Each create call returns a new listener.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.ui.fragments.settings.BlockedUserFragment;

/**
 * Pull-to-refresh listener of the blocked-user list: each pull reloads it through
 * BlockedUserFragment.refresh.
 */
public final class RefreshFactory implements SwipeRefreshLayout.OnRefreshListener {
    private final BlockedUserFragment fragment;

    private RefreshFactory(BlockedUserFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BlockedUserFragment fragment) {
        return new RefreshFactory(fragment);
    }

    @Override
    public void onRefresh() {
        // This listener does not stop the refresh spinner itself; it only forwards the pull.
        BlockedUserFragment.refresh(fragment);
    }
}
