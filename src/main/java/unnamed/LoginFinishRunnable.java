/*
 * Runnable that keeps a LoginAct and, when run, passes it to the static LoginAct.onLoginFinished.
 */
package unnamed;

import org.evriro.android.features.auth.LoginAct;

public final class LoginFinishRunnable implements Runnable {
  private final LoginAct activity;

  private LoginFinishRunnable(LoginAct activity) {
    this.activity = activity;
  }

  public static Runnable create(LoginAct activity) {
    return new LoginFinishRunnable(activity);
  }

  @Override public void run() {
    LoginAct.onLoginFinished(activity);
  }
}
