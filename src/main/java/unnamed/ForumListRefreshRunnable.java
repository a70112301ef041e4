/*
 * Runnable bound to one ForumListFragment; running it calls ForumListFragment.refreshList with
 * that fragment.
 */
package unnamed;

import org.evriro.android.features.forum.ForumListFragment;

public final class ForumListRefreshRunnable
  implements Runnable
{
  private final ForumListFragment fragment;
  
  private ForumListRefreshRunnable(ForumListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static Runnable create(ForumListFragment fragment)
  {
    return new ForumListRefreshRunnable(fragment);
  }
  
  @Override
  public void run()
  {
    ForumListFragment.refreshList(fragment);
  }
}
