/*
 * Location listener bound to one PostPerCategoryAct. Each reported location is passed with that
 * activity to PostPerCategoryAct.loadPostsOf.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.ui.activities.PostPerCategoryAct;

public final class PostPerCategoryLocation implements FeedViewState.LocationListener2 {
  private final PostPerCategoryAct activity;

  private PostPerCategoryLocation(PostPerCategoryAct activity) {
    this.activity = activity;
  }

  public static FeedViewState.LocationListener2 create(PostPerCategoryAct activity) {
    return new PostPerCategoryLocation(activity);
  }

  @Override
  public void onLocation(Location location) {
    PostPerCategoryAct.loadPostsOf(activity, location);
  }
}
