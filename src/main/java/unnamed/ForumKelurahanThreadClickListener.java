/*
 * Click listener bound at creation to a ForumKelurahanDetailAct and one ForumThread; each click
 * passes both, with the clicked view, to ForumKelurahanDetailAct.onThreadClicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanThreadClickListener
  implements View.OnClickListener
{
  private final ForumKelurahanDetailAct activity;
  private final ForumThread item;
  
  private ForumKelurahanThreadClickListener(ForumKelurahanDetailAct activity, ForumThread item)
  {
    this.activity = activity;
    this.item = item;
  }
  
  public static View.OnClickListener create(ForumKelurahanDetailAct activity, ForumThread item)
  {
    return new ForumKelurahanThreadClickListener(activity, item);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumKelurahanDetailAct.onThreadClicked(activity, item, view);
  }
}
