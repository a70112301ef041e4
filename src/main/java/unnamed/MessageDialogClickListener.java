/*
 * Dialog click listener that captures a MessageAct, one GroupChat and its list position at create
 * time. On each click it passes all three, plus the dialog and the clicked button index, to
 * MessageAct.deleteConversationFor. Instances come only from create.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.MessageAct;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    private final MessageAct activity;
    private final GroupChat message;
    private final int position;

    private MessageDialogClickListener(MessageAct activity, GroupChat message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(MessageAct activity, GroupChat message, int position) {
        return new MessageDialogClickListener(activity, message, position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MessageAct.deleteConversationFor(activity, message, position, dialog, which);
    }
}
