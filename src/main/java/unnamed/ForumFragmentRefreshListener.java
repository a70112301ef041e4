/*
 * Swipe-refresh listener bound to one ForumFragment; each refresh calls
 * ForumFragment.onRefreshRequested with that fragment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.forum.ForumFragment;

public final class ForumFragmentRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  private final ForumFragment fragment;
  
  private ForumFragmentRefreshListener(ForumFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static SwipeRefreshLayout.OnRefreshListener create(ForumFragment fragment)
  {
    return new ForumFragmentRefreshListener(fragment);
  }
  
  @Override
  public void onRefresh()
  {
    ForumFragment.onRefreshRequested(fragment);
  }
}
