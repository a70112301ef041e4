/*
 * Click listener bound at creation to a ForumDetailAct and one JoinParams item; each click passes
 * both, with the clicked view, to ForumDetailAct.invokeVoteClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailItemClickListener
  implements View.OnClickListener
{
  private final ForumDetailAct activity;
  private final JoinParams item;
  
  private ForumDetailItemClickListener(ForumDetailAct activity, JoinParams item)
  {
    this.activity = activity;
    this.item = item;
  }
  
  public static View.OnClickListener create(ForumDetailAct activity, JoinParams item)
  {
    return new ForumDetailItemClickListener(activity, item);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumDetailAct.invokeVoteClick(activity, item, view);
  }
}
