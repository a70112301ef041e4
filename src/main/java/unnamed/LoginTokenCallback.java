/*
 * Callback that casts each value to String and passes it, with the captured activity, to the
 * activity's static updatePasswordToggle.
 */
package unnamed;

import org.evriro.android.features.auth.LoginQlueAct;

public final class LoginTokenCallback implements Consumer {
  private final LoginQlueAct activity;

  private LoginTokenCallback(LoginQlueAct activity) {
    this.activity = activity;
  }

  public static Consumer create(LoginQlueAct activity) {
    return new LoginTokenCallback(activity);
  }

  @Override public void call(Object password) {
    LoginQlueAct.updatePasswordToggle(activity, (String)password);
  }
}
