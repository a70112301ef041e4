/*
 * Captures the member activity and the selected Friend. On each dialog click, it passes them with
 * the dialog and the which value to MessageMemberAct.handleOptionSelected. The private constructor
 * leaves create as the only entry point.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.MessageMemberAct;

public final class MessageMemberDialogClickListener implements DialogInterface.OnClickListener {
  private final MessageMemberAct activity;
  private final Friend item;

  private MessageMemberDialogClickListener(MessageMemberAct activity, Friend item) {
    this.activity = activity;
    this.item = item;
  }

  public static DialogInterface.OnClickListener create(MessageMemberAct activity, Friend item) {
    return new MessageMemberDialogClickListener(activity, item);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      MessageMemberAct.handleOptionSelected(activity, item, dialog, which);
  }
}
