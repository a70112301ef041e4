/*
 * Dialog button listener bound to one RegisterAct. Each press forwards the activity, the dialog
 * and the pressed button's value to RegisterAct.handleDialogDismiss.
 */
package unnamed;

import android.content.DialogInterface;


import org.evriro.android.ui.activities.RegisterAct;

public final class RegisterDialogClick implements DialogInterface.OnClickListener {
  private final RegisterAct activity;

  private RegisterDialogClick(RegisterAct activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(RegisterAct activity) {
    return new RegisterDialogClick(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    RegisterAct.handleDialogDismiss(activity, dialog, which);
  }
}
