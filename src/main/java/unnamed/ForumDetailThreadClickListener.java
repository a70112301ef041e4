/*
 * Click listener bound at creation to a ForumDetailAct and one ForumThread; each click passes
 * both, with the clicked view, to ForumDetailAct.invokeOpenProfile.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailThreadClickListener
  implements View.OnClickListener
{
  private final ForumDetailAct activity;
  private final ForumThread item;
  
  private ForumDetailThreadClickListener(ForumDetailAct activity, ForumThread item)
  {
    this.activity = activity;
    this.item = item;
  }
  
  public static View.OnClickListener create(ForumDetailAct activity, ForumThread item)
  {
    return new ForumDetailThreadClickListener(activity, item);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumDetailAct.invokeOpenProfile(activity, item, view);
  }
}
