/*
 * Stateless dialog button listener kept as one shared instance built in the static initializer;
 * each click passes the dialog and button index straight to LoginAct.onDismissClick.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.auth.LoginAct;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  private static final DismissClickListener instance;

  static {
    instance = new DismissClickListener();
  }

  private DismissClickListener() {

  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(DialogInterface dialogInterface, int which) {
    LoginAct.onDismissClick(dialogInterface, which);
  }
}
