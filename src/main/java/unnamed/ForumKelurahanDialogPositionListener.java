/*
 * Dialog listener holding a ForumKelurahanDetailAct and a position fixed at creation. A click
 * forwards both, with the dialog and the which value, to
 * ForumKelurahanDetailAct.onItemDialogClick; the position comes from create, not from the click.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanDialogPositionListener
  implements DialogInterface.OnClickListener
{
  private final ForumKelurahanDetailAct activity;
  private final int position;
  
  private ForumKelurahanDialogPositionListener(ForumKelurahanDetailAct activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  public static DialogInterface.OnClickListener create(ForumKelurahanDetailAct activity, int position)
  {
    return new ForumKelurahanDialogPositionListener(activity, position);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ForumKelurahanDetailAct.onItemDialogClick(activity, position, dialog, which);
  }
}
