package org.evriro.android.features.chat.qiscus;

import android.content.Context;
import android.content.Intent;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.QiscusChatActivity;

/** The app's one-to-one chat screen: the chat SDK's chat activity for the given room. */
public class CustomQiscusChatActivity extends QiscusChatActivity {

    public static Intent createIntent(Context context, QiscusChatRoom chatRoom) {
        return new Intent(context, CustomQiscusChatActivity.class).putExtra(CHAT_ROOM_DATA, chatRoom);
    }

    /** For starting from outside an activity: the chat opens in a new task. */
    public static Intent createDirectIntent(Context context, QiscusChatRoom chatRoom) {
        return createIntent(context, chatRoom).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
