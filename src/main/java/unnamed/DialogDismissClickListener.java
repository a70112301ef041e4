/*
 * Click listener that captures a dialog and, on each click, hands it with the clicked view to the
 * static LoginAct.onDismissDialogClick; instances come only from create.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import org.evriro.android.features.auth.LoginAct;

public final class DialogDismissClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogDismissClickListener(dialog);
  }

  @Override public void onClick(View view) {
    LoginAct.onDismissDialogClick(dialog, view);
  }
}
