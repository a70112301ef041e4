/*
 * Submit click listener that captures a LoginAct, three input fields and a Profile when created,
 * and on each click forwards them with the clicked view to the static LoginAct.onSubmitClick.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.sromku.simple.fb.entities.Profile;

import org.evriro.android.features.auth.LoginAct;

public final class LoginClickListener implements View.OnClickListener {
  private final LoginAct activity;
  private final EditText usernameField;
  private final EditText passwordField;
  private final EditText confirmField;
  private final Profile profile;

  private LoginClickListener(LoginAct activity, EditText usernameField, EditText passwordField,
      EditText confirmField, Profile profile) {
    this.activity = activity;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.confirmField = confirmField;
    this.profile = profile;
  }

  public static View.OnClickListener create(LoginAct activity, EditText usernameField,
      EditText passwordField, EditText confirmField, Profile profile) {
    return new LoginClickListener(activity, usernameField, passwordField, confirmField, profile);
  }

  /**
   * Passes the EditText widgets themselves, not their text, so onSubmitClick sees their contents
   * as they are at click time.
   */
  @Override public void onClick(View view) {
    LoginAct.onSubmitClick(activity, usernameField, passwordField, confirmField, profile, view);
  }
}
