/*
 * Gives a view a click handler tied to one ForumKelurahanDetailAct. Create returns a new listener
 * on each call, and the private constructor offers no other way to build one.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

/**
 * Click listener that passes the captured activity and the clicked view to
 * ForumKelurahanDetailAct.onSortClicked.
 */
public final class ForumKelurahanDetailClickListener
  implements View.OnClickListener
{
  private final ForumKelurahanDetailAct activity;
  
  private ForumKelurahanDetailClickListener(ForumKelurahanDetailAct activity)
  {
    this.activity = activity;
  }
  
  public static View.OnClickListener create(ForumKelurahanDetailAct activity)
  {
    return new ForumKelurahanDetailClickListener(activity);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumKelurahanDetailAct.onSortClicked(activity, view);
  }
}
