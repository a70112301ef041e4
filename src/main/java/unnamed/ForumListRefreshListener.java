/*
 * Swipe-refresh listener bound to one ForumListFragment; each refresh calls
 * ForumListFragment.onRefreshRequested with that fragment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.forum.ForumListFragment;

public final class ForumListRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  private final ForumListFragment fragment;
  
  private ForumListRefreshListener(ForumListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static SwipeRefreshLayout.OnRefreshListener create(ForumListFragment fragment)
  {
    return new ForumListRefreshListener(fragment);
  }
  
  @Override
  public void onRefresh()
  {
    ForumListFragment.onRefreshRequested(fragment);
  }
}
