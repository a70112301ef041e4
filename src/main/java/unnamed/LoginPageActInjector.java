/*
 * Fills the login page activity's presenter and loading dialog fields from two providers, and
 * rejects a null target with a NullPointerException.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import org.evriro.android.features.auth.LoginQlueAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginPageActInjector implements MembersInjector<LoginQlueAct> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<LoadingDialog> dialogProvider;

  public LoginPageActInjector(Provider<LoginPresenter> presenterProvider,
      Provider<LoadingDialog> dialogProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<LoginQlueAct> create(Provider<LoginPresenter> presenterProvider,
        Provider<LoadingDialog> dialogProvider) {
    return new LoginPageActInjector(presenterProvider, dialogProvider);
  }

  @Override
  public void injectMembers(LoginQlueAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = this.presenterProvider.get();
    // The presenter is fetched right away, but DoubleCheck.lazy defers building the dialog until
    // the activity first calls get, and the same Lazy then returns that first instance.
    instance.loadingDialog = DoubleCheck.lazy(dialogProvider);
  }
}
