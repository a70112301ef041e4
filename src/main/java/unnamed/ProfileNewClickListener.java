package unnamed;

import android.view.View;


import org.evriro.android.features.profile.ProfileNewFragment;

/**
 * Click handler bound to one fragment and one Forum. The clicked view is passed unchanged to
 * handleForumClick.
 */
public final class ProfileNewClickListener implements View.OnClickListener {
  private final ProfileNewFragment fragment;

  private final ForumThread profile;

  private ProfileNewClickListener(ProfileNewFragment fragment, ForumThread profile) {
    this.fragment = fragment;
    this.profile = profile;
  }

  public static View.OnClickListener create(ProfileNewFragment fragment, ForumThread profile) {
    return new ProfileNewClickListener(fragment, profile);
  }

  @Override
  public void onClick(View view) {
    ProfileNewFragment.handleForumClick(fragment, profile, view);
  }
}
