/*
 * Location listener bound to one PostSocialAct. Each reported location is passed with that
 * activity to PostSocialAct.updateLocationOf.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.ui.activities.PostSocialAct;

public final class PostSocialLocation implements FeedViewState.LocationListener2 {
  private final PostSocialAct activity;

  private PostSocialLocation(PostSocialAct activity) {
    this.activity = activity;
  }

  public static FeedViewState.LocationListener2 create(PostSocialAct activity) {
    return new PostSocialLocation(activity);
  }

  @Override
  public void onLocation(Location location) {
    PostSocialAct.updateLocationOf(activity, location);
  }
}
