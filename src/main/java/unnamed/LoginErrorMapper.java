/*
 * Stateless mapping function shared as one instance; apply casts its input to CharSequence and
 * returns what the activity's static toPasswordText gives for it.
 */
package unnamed;

import org.evriro.android.features.auth.LoginQlueAct;

public final class LoginErrorMapper implements Function {
  private static final LoginErrorMapper instance;

  static {
    instance = new LoginErrorMapper();
  }

  private LoginErrorMapper() {

  }

  public static Function getInstance() {
    return instance;
  }

  @Override public Object apply(Object text) {
    return LoginQlueAct.toPasswordText((CharSequence)text);
  }
}
