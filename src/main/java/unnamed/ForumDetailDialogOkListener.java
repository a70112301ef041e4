/*
 * Dialog button listener bound to one ForumDetailAct; a click forwards the activity, the dialog
 * and the pressed button's which value to ForumDetailAct.invokeDeleteConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailDialogOkListener
  implements DialogInterface.OnClickListener
{
  private final ForumDetailAct activity;
  
  private ForumDetailDialogOkListener(ForumDetailAct activity)
  {
    this.activity = activity;
  }
  
  public static DialogInterface.OnClickListener create(ForumDetailAct activity)
  {
    return new ForumDetailDialogOkListener(activity);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ForumDetailAct.invokeDeleteConfirm(activity, dialog, which);
  }
}
