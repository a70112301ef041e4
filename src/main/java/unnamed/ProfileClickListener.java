/*
 * Binds a ProfileActivity and one ForumThread; each click passes both, with the clicked view, to
 * the static ProfileActivity.openForumFor. The thread is fixed when the listener is created.
 */
package unnamed;

import android.view.View;


import org.evriro.android.features.profile.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
  private final ProfileActivity activity;

  private final ForumThread profile;

  private ProfileClickListener(ProfileActivity activity, ForumThread profile) {
    this.activity = activity;
    this.profile = profile;
  }

  public static View.OnClickListener create(ProfileActivity activity, ForumThread profile) {
    return new ProfileClickListener(activity, profile);
  }

  @Override
  public void onClick(View view) {
    ProfileActivity.openForumFor(activity, profile, view);
  }
}
