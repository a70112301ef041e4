/*
 * Click listener bound to one ForumDetailAct; a click passes the activity and the clicked view to
 * ForumDetailAct.invokeRefresh.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailBackClickListener
  implements View.OnClickListener
{
  private final ForumDetailAct activity;
  
  private ForumDetailBackClickListener(ForumDetailAct activity)
  {
    this.activity = activity;
  }
  
  /**
   * Each call returns a new listener.
   */
  public static View.OnClickListener create(ForumDetailAct activity)
  {
    return new ForumDetailBackClickListener(activity);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumDetailAct.invokeRefresh(activity, view);
  }
}
