/*
 * Click listener bound to one PostSocialAct. Every click forwards the activity and the clicked
 * view to PostSocialAct.onNavigateUpOf.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.PostSocialAct;

public final class PostSocialClick implements View.OnClickListener {
  private final PostSocialAct activity;

  private PostSocialClick(PostSocialAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PostSocialAct activity) {
    return new PostSocialClick(activity);
  }

  @Override
  public void onClick(View view) {
    PostSocialAct.onNavigateUpOf(activity, view);
  }
}
