/*
 * Sends one stored chat message and broadcasts the result. start puts the message id in an intent,
 * and onStartCommand looks up the matching MessagePost in Realm and hands it to MessageApi. The
 * callback broadcasts the "MessageCons.MessageStatus" action with the status, message id and group
 * id. On success it also includes the ChatMessage from the returned bundle, under the same key
 * that MessageSaverReceiver reads.
 */
package org.evriro.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import io.realm.Realm;

import org.evriro.android.model.realm.MessagePost;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.ChatMessage;
import unnamed.EventHandler;
import unnamed.MessageApi;

public class MessagePostService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        // The id travels under "MessageCons.MessageID", the same key start writes.
        String messageId = extras.getString("MessageCons.MessageID");
        Realm realm = QlueApp.getInstance().getRealm();
        // findFirst picks the first row whose id field equals the given id.
        MessagePost post = realm.where(MessagePost.class)
                .equalTo("id", messageId)
                .findFirst();
        sendMessage(post);
        return START_NOT_STICKY;
    }

    private void sendMessage(final MessagePost post) {
        MessageApi messaging = new MessageApi(this);
        messaging.postMessage(post, new EventHandler<Boolean>() {
            @Override
            public void handle(Boolean status, Bundle bundle) {
                if (status) {
                    ChatMessage message = bundle.getParcelable(ChatMessage.class.getSimpleName());
                    // On success, the server's ChatMessage is taken from the bundle MessageApi
                    // passes back and forwarded in the broadcast.
                    broadcastStatus(true, post.getId(), post.getGroupId(), message);
                } else {
                    broadcastStatus(false, post.getId(), post.getGroupId(), null);
                }
            }
        });
    }

    private void broadcastStatus(boolean status, String messageId, String groupId, ChatMessage message) {
        Intent intent = new Intent("MessageCons.MessageStatus");
        intent.putExtra("MessageCons.MessageStatus", status);
        intent.putExtra("MessageCons.MessageID", messageId);
        intent.putExtra("MessageCons.GroupMessageID", groupId);
        // The ChatMessage extra is added only on success, and MessageSaverReceiver checks
        // containsKey before reading it.
        if (message != null) {
            intent.putExtra(ChatMessage.class.getSimpleName(), message);
        }
        sendBroadcast(intent);
    }

    public static void start(Context context, String identifier) {
        Intent intent = new Intent(context, MessagePostService.class);
        intent.putExtra("MessageCons.MessageID", identifier);
        context.startService(intent);
    }
}
