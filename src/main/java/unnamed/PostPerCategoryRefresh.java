/*
 * Swipe-to-refresh listener bound to one PostPerCategoryAct. Each refresh gesture calls
 * PostPerCategoryAct.reloadOf with that activity.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.ui.activities.PostPerCategoryAct;

public final class PostPerCategoryRefresh implements SwipeRefreshLayout.OnRefreshListener {
  private final PostPerCategoryAct activity;

  private PostPerCategoryRefresh(PostPerCategoryAct activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(PostPerCategoryAct activity) {
    return new PostPerCategoryRefresh(activity);
  }

  @Override
  public void onRefresh() {
    PostPerCategoryAct.reloadOf(activity);
  }
}
