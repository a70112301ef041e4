/*
 * Runnable that holds a LoginAct, its loading dialog and a RegistrationData and, when run, passes
 * all three to the static LoginAct.startRegistration; scheduling and threading are up to the
 * caller.
 */
package unnamed;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginStepRunnable implements Runnable {
  private final LoginAct activity;
  private final LoadingDialog dialog;
  private final RegistrationData request;

  private LoginStepRunnable(LoginAct activity, LoadingDialog dialog, RegistrationData request) {
    this.activity = activity;
    this.dialog = dialog;
    this.request = request;
  }

  public static Runnable create(LoginAct activity, LoadingDialog dialog, RegistrationData request) {
    return new LoginStepRunnable(activity, dialog, request);
  }

  @Override public void run() {
    LoginAct.startRegistration(activity, dialog, request);
  }
}
