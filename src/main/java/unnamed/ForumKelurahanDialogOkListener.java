/*
 * Dialog button listener bound to one ForumKelurahanDetailAct; a click forwards the activity, the
 * dialog and the which value to ForumKelurahanDetailAct.onDialogOk.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanDialogOkListener
  implements DialogInterface.OnClickListener
{
  private final ForumKelurahanDetailAct activity;
  
  private ForumKelurahanDialogOkListener(ForumKelurahanDetailAct activity)
  {
    this.activity = activity;
  }
  
  public static DialogInterface.OnClickListener create(ForumKelurahanDetailAct activity)
  {
    return new ForumKelurahanDialogOkListener(activity);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ForumKelurahanDetailAct.onDialogOk(activity, dialog, which);
  }
}
