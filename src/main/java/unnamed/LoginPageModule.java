package unnamed;

import org.evriro.android.ui.dialog.common.LoadingDialog;

/**
 * @description: Base DI module for the login page
 */
public class LoginPageModule {
  LoginPresenter providePresenter() {
    return new LoginPresenter(AppContext.getAppContext());
  }

  LoadingDialog provideLoadingDialog() {
    return LoadingDialog.newDefaultInstance();
  }
}
