/*
 * Result callback for a login with a social profile: it keeps the LoginAct, its loading dialog,
 * the Profile and the Person, and on each result forwards them with the response to the static
 * LoginAct.onProfileLoginResult.
 */
package unnamed;

import com.google.android.gms.plus.model.people.Person;
import com.sromku.simple.fb.entities.Profile;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoginProfileConsumer implements Consumer {
  private final LoginAct activity;
  private final LoadingDialog dialog;
  private final Profile profile;
  private final Person person;

  private LoginProfileConsumer(LoginAct activity, LoadingDialog dialog, Profile profile,
      Person person) {
    this.activity = activity;
    this.dialog = dialog;
    this.profile = profile;
    this.person = person;
  }

  public static Consumer create(LoginAct activity, LoadingDialog dialog, Profile profile,
        Person person) {
    return new LoginProfileConsumer(activity, dialog, profile, person);
  }

  /**
   * Expects a ResultResponse; any other value throws ClassCastException.
   */
  @Override public void call(Object result) {
    LoginAct.onProfileLoginResult(activity, dialog, profile, person, (ResultResponse)result);
  }
}
