/*
 * A Consumer that pairs the recipient activity with a loading dialog. Each value is cast to
 * BaseResponse and passed, together with both, to MessageRecipientAct.handleSuccess. The dialog is
 * fixed at creation, so one instance serves one dialog.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class MessageRecipientSuccessWithDialogAction implements Consumer {
  private final MessageRecipientAct activity;
  private final LoadingSupportDialog dialog;

  private MessageRecipientSuccessWithDialogAction(MessageRecipientAct activity,
      LoadingSupportDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static Consumer create(MessageRecipientAct activity, LoadingSupportDialog dialog) {
    return new MessageRecipientSuccessWithDialogAction(activity, dialog);
  }

  @Override
  public void call(Object value) {
      MessageRecipientAct.handleSuccess(activity, dialog, (BaseResponse) value);
  }
}
