package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.ProfileAct;

public final class ProfileClick implements View.OnClickListener {
  private final ProfileAct activity;

  /**
   * Fixed at creation; a reused view needs a new listener, or clicks report the old position.
   */
  private final int position;

  private ProfileClick(ProfileAct activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static View.OnClickListener create(ProfileAct activity, int position) {
    return new ProfileClick(activity, position);
  }

  @Override
  public void onClick(View view) {
    ProfileAct.onItemClick(activity, position, view);
  }
}
