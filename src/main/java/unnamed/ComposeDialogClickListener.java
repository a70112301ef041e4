/*
 * Binds a compose activity, the chosen message and its list position into a dialog click listener.
 * On each click, the static MessageComposeAct.handleMessageOption receives these values together
 * with the dialog and the which value. Instances come only from create, because the constructor is
 * private.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.MessageComposeAct;

public final class ComposeDialogClickListener implements DialogInterface.OnClickListener {
  private final MessageComposeAct activity;
  private final ChatMessage dialogData;
  private final int position;

  private ComposeDialogClickListener(MessageComposeAct activity, ChatMessage dialogData, int position) {
    this.activity = activity;
    this.dialogData = dialogData;
    this.position = position;
  }

  public static DialogInterface.OnClickListener create(MessageComposeAct activity, ChatMessage dialogData,
      int position) {
    return new ComposeDialogClickListener(activity, dialogData, position);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      MessageComposeAct.handleMessageOption(activity, dialogData, position, dialog, which);
  }
}
