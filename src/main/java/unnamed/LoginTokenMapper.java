/*
 * Stateless mapping function kept as one shared instance; apply casts its input to String and
 * returns what the activity's static hasPassword gives for it.
 */
package unnamed;

import org.evriro.android.features.auth.LoginQlueAct;

public final class LoginTokenMapper implements Function {
  private static final LoginTokenMapper instance;

  static {
    instance = new LoginTokenMapper();
  }

  private LoginTokenMapper() {

  }

  public static Function getInstance() {
    return instance;
  }

  @Override public Object apply(Object password) {
    return LoginQlueAct.hasPassword((String)password);
  }
}
