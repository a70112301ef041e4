/*
 * Each action holds one activity and its LoadingSupportDialog from creation. call forwards both,
 * together with the emitted value, to the static MessageMemberAct.handleRemoveSuccess.
 */
package unnamed;

import org.evriro.android.features.chat.MessageMemberAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

/**
 * Carries the activity and its loading dialog to MessageMemberAct.handleRemoveSuccess. The value
 * must be a BaseResponse.
 */
public final class MessageMemberRemoveSuccessAction implements Consumer {
    private final MessageMemberAct activity;
    private final LoadingSupportDialog dialog;

    private MessageMemberRemoveSuccessAction(MessageMemberAct activity, LoadingSupportDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Consumer create(MessageMemberAct activity, LoadingSupportDialog dialog) {
        return new MessageMemberRemoveSuccessAction(activity, dialog);
    }

    @Override
    public void call(Object value) {
        // A value of any other type throws ClassCastException here, before the handler runs.
        MessageMemberAct.handleRemoveSuccess(activity, dialog, (BaseResponse) value);
    }
}
