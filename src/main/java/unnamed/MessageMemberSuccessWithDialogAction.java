/*
 * A Consumer that pairs the member activity with a loading dialog. Each value is cast to
 * BaseResponse and handed, together with both, to MessageMemberAct.handleRemoveSuccess. The dialog
 * is fixed at creation, so one instance serves one dialog.
 */
package unnamed;

import org.evriro.android.features.chat.MessageMemberAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class MessageMemberSuccessWithDialogAction implements Consumer {
  private final MessageMemberAct activity;
  private final LoadingSupportDialog dialog;

  private MessageMemberSuccessWithDialogAction(MessageMemberAct activity,
      LoadingSupportDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static Consumer create(MessageMemberAct activity, LoadingSupportDialog dialog) {
    return new MessageMemberSuccessWithDialogAction(activity, dialog);
  }

  @Override
  public void call(Object value) {
      MessageMemberAct.handleRemoveSuccess(activity, dialog, (BaseResponse) value);
  }
}
