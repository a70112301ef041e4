/*
 * Dagger component for the login page: the builder supplies a LoginPageModule, initialize wraps
 * the module's presenter and dialog factories in DoubleCheck providers, and inject hands both to
 * LoginPageActInjector to fill the activity's fields.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.evriro.android.features.auth.LoginQlueAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class DaggerLoginPageComponent implements LoginPageComponent {
  private Provider<LoginPresenter> presenterProvider;
  private Provider<LoadingDialog> dialogProvider;
  private MembersInjector<LoginQlueAct> injector;

  private DaggerLoginPageComponent(Builder build) {
    assert build != null;
    initialize(build);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck memoizes, so each component yields one presenter and one dialog however many times
   * inject runs.
   */
  private void initialize(final Builder build) {
    this.presenterProvider = DoubleCheck.provider(LoginPresenterProvider.create(build.module));
    this.dialogProvider = DoubleCheck.provider(LoadingDialogProvider.create(build.module));
    this.injector = LoginPageActInjector.create(presenterProvider, dialogProvider);
  }

  @Override
  public void inject(LoginQlueAct activity) {
    this.injector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginPageModule module;

    private Builder() {

    }

    /**
     * A module is optional; without one a default LoginPageModule is created.
     */
    public LoginPageComponent build() {
      if (module == null) {
        this.module = new LoginPageModule();
      }
      return new DaggerLoginPageComponent(this);
    }

    public Builder loginPageModule(LoginPageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
