package org.evriro.android.features.chat.qiscus;

import android.content.Context;
import android.content.Intent;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.QiscusGroupChatActivity;

/** The app's group chat screen: the chat SDK's group chat activity for the given room. */
public class CustomQiscusGroupChatActivity extends QiscusGroupChatActivity {

    public static Intent createIntent(Context context, QiscusChatRoom chatRoom) {
        return new Intent(context, CustomQiscusGroupChatActivity.class).putExtra(CHAT_ROOM_DATA, chatRoom);
    }

    /** For starting from outside an activity: the chat opens in a new task. */
    public static Intent createDirectIntent(Context context, QiscusChatRoom chatRoom) {
        return createIntent(context, chatRoom).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
