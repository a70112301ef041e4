/*
 * Swipe-to-refresh callback for ProfileActivity: each pull calls the static
 * ProfileActivity.reloadProfile with the captured activity, which decides what gets reloaded.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.profile.ProfileActivity;

public final class ProfileRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
  private final ProfileActivity activity;

  private ProfileRefreshListener2(ProfileActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(ProfileActivity activity) {
    return new ProfileRefreshListener2(activity);
  }

  @Override
  public void onRefresh() {
    ProfileActivity.reloadProfile(activity);
  }
}
