/*
 * Failure callback that casts the incoming value to Throwable and hands it, together with the
 * captured loading dialog, to the static LoginAct.onLoginFailure.
 */
package unnamed;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginFailureConsumer implements Consumer {
  private final LoadingDialog dialog;

  private LoginFailureConsumer(LoadingDialog dialog) {
    this.dialog = dialog;
  }

  public static Consumer create(LoadingDialog dialog) {
    return new LoginFailureConsumer(dialog);
  }

  @Override public void call(Object error) {
    LoginAct.onLoginFailure(dialog, (Throwable)error);
  }
}
