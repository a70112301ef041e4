/*
 * Package-private success callback used by LoginPresenter.signIn; it casts the value to
 * ResultResponse and calls handleLoginResult on the captured presenter.
 */
package unnamed;

final class LoginResultConsumer implements Consumer {
  private final LoginPresenter presenter;

  private LoginResultConsumer(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(LoginPresenter presenter) {
    return new LoginResultConsumer(presenter);
  }

  @Override public void call(Object result) {
    presenter.handleLoginResult((ResultResponse)result);
  }
}
