/*
 * Cancel listener that keeps the LoginAct it was created for and, when the dialog is cancelled,
 * passes that activity and the dialog to the static LoginAct.onDialogCancelled.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.auth.LoginAct;

public final class LoginCancelListener implements DialogInterface.OnCancelListener {
  private final LoginAct activity;

  private LoginCancelListener(LoginAct activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnCancelListener create(LoginAct activity) {
    return new LoginCancelListener(activity);
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    LoginAct.onDialogCancelled(activity, dialogInterface);
  }
}
