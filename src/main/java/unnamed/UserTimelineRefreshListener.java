/*
 * Links a SwipeRefreshLayout pull-to-refresh to UserTimelineFragment.refresh, passing the fragment
 * captured by bind.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.ui.fragments.profile.UserTimelineFragment;

public final class UserTimelineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UserTimelineFragment fragment;

    private UserTimelineRefreshListener(UserTimelineFragment userTimelineFragment) {
        this.fragment = userTimelineFragment;
    }

    /**
     * Each call returns a new listener holding the given fragment.
     */
    public static SwipeRefreshLayout.OnRefreshListener bind(UserTimelineFragment userTimelineFragment) {
        return new UserTimelineRefreshListener(userTimelineFragment);
    }

    @Override
    public void onRefresh() {
        // Called once for each refresh gesture, with the fragment as the only argument.
        UserTimelineFragment.refresh(this.fragment);
    }
}
