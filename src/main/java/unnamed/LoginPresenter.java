/*
 * Presenter for the login page: signIn sends the credentials through AuthApi and routes the reply
 * to handleLoginResult or handleLoginError, and both clear the loading state before updating the
 * LoginView. checkFirstRun sets the language from the system locale, then opens the tutorial or
 * the main screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import java.net.HttpURLConnection;

import org.evriro.android.R;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.TutorialAct;

/**
 * @description: MVP presenter for login page view
 */
public class LoginPresenter extends LifecyclePresenter<LoginView> {
  AuthApi apiService;
  public String[] languages;
  private boolean sessionInvalid;

  /**
   * apiService is set by the activity component built from this context, so that injection must
   * succeed before signIn can run.
   */
  public LoginPresenter(Context context) {
    ComponentFactory.buildActivityComponent(context).injectLoginPresenter(this);
  }

  /**
   * Only the key's presence matters; its value is ignored, and a missing key leaves the flag
   * unchanged.
   */
  public void onRestoreState(Bundle bundle) {
    if (bundle != null && bundle.containsKey("ServiceCons.SessionInvalid")) {
      sessionInvalid = true;
    }
  }

  public void signIn(String username, String password, Context ctx) {
    getView().setLoading(true);

    LoginCredentials loginCredentials = new LoginCredentials(username, Md5Util.md5(password));
    // Each value, including the Md5Util hash, goes through ToastHelper2.sanitize; the call runs on
    // IoScheduler.io() and its results arrive on MainScheduler.mainThread(), where the handlers
    // touch the view.
    apiService
        .signIn(ToastHelper2.sanitize(loginCredentials.getUsername()),
            ToastHelper2.sanitize(loginCredentials.getPasswordHash()),
            ToastHelper2.sanitize(loginCredentials.getClientId()),
            ToastHelper2.sanitize(loginCredentials.getDeviceId()),
            ToastHelper2.sanitize(loginCredentials.getSource()))
        .subscribeOn(IoScheduler.io())
        .observeOn(MainScheduler.mainThread())
        .subscribe(LoginResultConsumer.create(this), LoginErrorConsumer2.create(this, ctx));
  }

  void handleLoginResult(ResultResponse loadResult) {
    getView().setLoading(false);

    if (loadResult == null) {
      showConnectionError();
    } else {
      if (loadResult.isSuccess()) {
        FollowResult loginResult = (FollowResult) loadResult.getResult();
        LoginHandler.handleLogin(loginResult);

        getView().onLoginSucceeded();
      } else {
        String errorMsg = loadResult.getMessage();
        getView().showMessage(errorMsg);
      }
    }
  }

  void handleLoginError(Context ctx, Throwable throwable) {
    getView().setLoading(false);
    // Only an HTTP 400 shows the server's own message; connection errors and every other failure
    // show the generic sign-in failure string.
    if (ErrorHelper.isConnectionError(throwable)) {
      getView().showMessage(ctx.getString(R.string.error_signin_failure));
    } else if (ErrorHelper.isHttpError(throwable)
        && ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
      getView().showMessage(ErrorHelper.getErrorMessage(throwable));
    } else {
      getView().showMessage(ctx.getString(R.string.error_signin_failure));
    }
    Logger.log(Log.DEBUG, "error :" + throwable.getMessage());
  }

  public void setLanguage(Context ctx, int which) {
    SettingHelper.getInstance().setLanguage(languageCodeFor(which));

    Session.setSelectedLang(ctx, languages[which]);
  }

  /**
   * Maps a list index to a language code: 0 gives 1, 1 gives 2, and any other index falls back to
   * 1.
   */
  public int languageCodeFor(int which) {
    int code = 1;
    switch (which) {
      case 0:
        code = 1;
        break;
      case 1:
        code = 2;
        break;
    }
    return code;
  }

  public void checkFirstRun(Context ctx) {
    languages = ctx.getResources().getStringArray(R.array.language_setting);
    Session.getSelectedLang();
    boolean firstRun = TutorialHelper.create().shouldShowTutorial("Tutorial");
    if (TutorialHelper.create().shouldShowTutorial("Tutorial")) {
      firstRun = true;
    }

    // A system locale of in_ID selects index 0; en_US and every other locale select index 1, so
    // code 2.
    if (String.valueOf(Resources.getSystem().getConfiguration().locale).equalsIgnoreCase("in_ID")) {
      setLanguage(ctx, 0);
    } else if (String.valueOf(Resources.getSystem().getConfiguration().locale).equalsIgnoreCase("en_US")) {
      setLanguage(ctx, 1);
    } else {
      setLanguage(ctx, 1);
    }

    if (firstRun) {
      TutorialAct.start(ctx);
    } else {
      openMain(ctx);
    }
  }

  /**
   * Adds the session-invalid extra only when onRestoreState found that key.
   */
  public void openMain(Context ctx) {
    Intent intent = new Intent(ctx, MainActivity.class);
    if (sessionInvalid) {
      intent.putExtra("ServiceCons.SessionInvalid", true);
    }
    ctx.startActivity(intent);
  }

  public void showConnectionError() {
    getView().showMessage(null);
  }
}
