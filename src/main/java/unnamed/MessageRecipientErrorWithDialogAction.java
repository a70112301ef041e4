/*
 * A Consumer that holds only a loading dialog. Each value is cast to Throwable and passed with
 * that dialog to MessageRecipientAct.handleErrorWithDialog, and no activity is involved.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class MessageRecipientErrorWithDialogAction implements Consumer {
  private final LoadingSupportDialog dialog;

  private MessageRecipientErrorWithDialogAction(LoadingSupportDialog dialog) {
    this.dialog = dialog;
  }

  public static Consumer create(LoadingSupportDialog dialog) {
    return new MessageRecipientErrorWithDialogAction(dialog);
  }

  @Override
  public void call(Object value) {
      MessageRecipientAct.handleErrorWithDialog(dialog, (Throwable) value);
  }
}
