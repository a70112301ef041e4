/*
 * Package-private error callback used by LoginPresenter.signIn: it casts the error to Throwable
 * and calls handleLoginError on the captured presenter with the captured Context.
 */
package unnamed;

import android.content.Context;

final class LoginErrorConsumer2 implements Consumer {
  private final LoginPresenter presenter;
  private final Context context;

  private LoginErrorConsumer2(LoginPresenter presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }

  public static Consumer create(LoginPresenter presenter, Context context) {
    return new LoginErrorConsumer2(presenter, context);
  }

  @Override public void call(Object error) {
    presenter.handleLoginError(context, (Throwable)error);
  }
}
