package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.profile.ProfileNewFragment;

/**
 * Swipe-to-refresh callback that calls ProfileNewFragment.reloadData; the fragment stays
 * referenced as long as the listener is held.
 */
public final class ProfileNewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ProfileNewFragment fragment;

  private ProfileNewRefreshListener(ProfileNewFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(ProfileNewFragment fragment) {
    return new ProfileNewRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    ProfileNewFragment.reloadData(fragment);
  }
}
