/*
 * Callback that carries the state of a registration attempt (the LoginAct, its loading dialog, the
 * RegistrationData, the Profile and the Person) and, when a result arrives, forwards all of it to
 * the static LoginAct.onRegistrationResult.
 */
package unnamed;

import com.google.android.gms.plus.model.people.Person;
import com.sromku.simple.fb.entities.Profile;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginCompleteCallback implements Consumer {
  private final LoginAct activity;
  private final LoadingDialog dialog;
  private final RegistrationData request;
  private final Profile profile;
  private final Person person;

  private LoginCompleteCallback(LoginAct activity, LoadingDialog dialog,
      RegistrationData request, Profile profile, Person person) {
    this.activity = activity;
    this.dialog = dialog;
    this.request = request;
    this.profile = profile;
    this.person = person;
  }

  public static Consumer create(LoginAct activity, LoadingDialog dialog,
        RegistrationData request, Profile profile, Person person) {
    return new LoginCompleteCallback(activity, dialog, request, profile, person);
  }

  /**
   * The cast assumes the emitted value is a ResultResponse; any other type throws
   * ClassCastException here.
   */
  @Override public void call(Object result) {
    LoginAct.onRegistrationResult(activity, dialog, request, profile, person, (ResultResponse)result);
  }
}
