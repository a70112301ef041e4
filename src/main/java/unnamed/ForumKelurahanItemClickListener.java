/*
 * Click listener bound at creation to a ForumKelurahanDetailAct and one JoinParams item; each
 * click passes both, with the clicked view, to ForumKelurahanDetailAct.onItemClicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanItemClickListener
  implements View.OnClickListener
{
  private final ForumKelurahanDetailAct activity;
  private final JoinParams item;
  
  private ForumKelurahanItemClickListener(ForumKelurahanDetailAct activity, JoinParams item)
  {
    this.activity = activity;
    this.item = item;
  }
  
  public static View.OnClickListener create(ForumKelurahanDetailAct activity, JoinParams item)
  {
    return new ForumKelurahanItemClickListener(activity, item);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumKelurahanDetailAct.onItemClicked(activity, item, view);
  }
}
