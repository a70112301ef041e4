/*
 * Error callback that casts the incoming value to Throwable and passes it, with the captured
 * loading dialog, to the static LoginAct.onLoginError.
 */
package unnamed;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginErrorConsumer implements Consumer {
  private final LoadingDialog dialog;

  private LoginErrorConsumer(LoadingDialog dialog) {
    this.dialog = dialog;
  }

  public static Consumer create(LoadingDialog dialog) {
    return new LoginErrorConsumer(dialog);
  }

  @Override public void call(Object error) {
    LoginAct.onLoginError(dialog, (Throwable)error);
  }
}
