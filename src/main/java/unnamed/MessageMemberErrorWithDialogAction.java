/*
 * A Consumer that holds only a loading dialog. Each value is cast to Throwable and passed with
 * that dialog to MessageMemberAct.handleRemoveError. No activity is captured, so the handler
 * receives only the dialog and the error.
 */
package unnamed;

import org.evriro.android.features.chat.MessageMemberAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class MessageMemberErrorWithDialogAction implements Consumer {
  private final LoadingSupportDialog dialog;

  private MessageMemberErrorWithDialogAction(LoadingSupportDialog dialog) {
    this.dialog = dialog;
  }

  public static Consumer create(LoadingSupportDialog dialog) {
    return new MessageMemberErrorWithDialogAction(dialog);
  }

  @Override
  public void call(Object value) {
      MessageMemberAct.handleRemoveError(dialog, (Throwable) value);
  }
}
