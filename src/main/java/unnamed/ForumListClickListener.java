/*
 * Click listener bound to one ForumListFragment; a click passes the fragment and the clicked view
 * to ForumListFragment.onViewClicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumListFragment;

public final class ForumListClickListener
  implements View.OnClickListener
{
  private final ForumListFragment fragment;
  
  private ForumListClickListener(ForumListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static View.OnClickListener create(ForumListFragment fragment)
  {
    return new ForumListClickListener(fragment);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumListFragment.onViewClicked(fragment, view);
  }
}
