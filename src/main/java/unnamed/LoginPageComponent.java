package unnamed;

import org.evriro.android.features.auth.LoginQlueAct;

/**
 * @description: Injection component for the login page
 */
public interface LoginPageComponent {
  void inject(LoginQlueAct activity);
}
