/*
 * Runnable that holds a LoginAct and a LoadingDialog and, when run, passes both to the static
 * LoginAct.runDialogTask; the thread it runs on is chosen by whoever schedules it.
 */
package unnamed;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginDialogRunnable implements Runnable {
  private final LoginAct activity;
  private final LoadingDialog dialog;

  private LoginDialogRunnable(LoginAct activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static Runnable create(LoginAct activity, LoadingDialog dialog) {
    return new LoginDialogRunnable(activity, dialog);
  }

  @Override public void run() {
    LoginAct.runDialogTask(activity, dialog);
  }
}
