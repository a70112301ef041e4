/*
 * Broadcast receiver that caches chat messages reported as sent, one JSON list per group.
 * onReceive queues a MessageSaverTask built from the intent on a private single-thread executor.
 * handleReceived exposes the private save path to outside callers. saveMessage reads the group's
 * cached list and adds the message at the front, unless the list already holds a message with the
 * same identifier.
 */
package org.evriro.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.CacheHelper;
import unnamed.CachedValue;
import unnamed.ChatMessage;
import unnamed.Logger;
import unnamed.MessageSaverTask;

public class MessageSaverReceiver extends BroadcastReceiver {

    /**
     * There is one worker thread per receiver instance, so tasks queued by this instance run one
     * after another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(Log.INFO, "MessageReceiver onReceive");
        executor.execute(MessageSaverTask.create(this, intent));
    }

    private void saveFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A message is saved only when the status flag is true and a ChatMessage sits under its
        // simple class name. A missing flag reads as false.
        if (bundle.getBoolean("MessageCons.MessageStatus") && bundle.containsKey(ChatMessage.class.getSimpleName())) {
            ChatMessage message = bundle.getParcelable(ChatMessage.class.getSimpleName());
            saveMessage(message);
        }
    }

    /**
     * synchronized on the receiver, so two saves through this instance cannot interleave their
     * read and write of the cache.
     */
    private synchronized void saveMessage(ChatMessage msg) {
        try {
            // Each group has its own key; a group id of 42 gives "MessageList42".
            String key = "MessageList" + msg.getGroupId();
            CacheHelper cacheHelper = CacheHelper.create();
            CachedValue cachedValue = cacheHelper.getEntry(key);
            Gson gson = QlueApp.getInstance().getGson();
            JSONArray jsonArray;
            if (!CachedValue.isEmpty(cachedValue)) {
                jsonArray = cachedValue.toJsonArray();
            } else {
                jsonArray = new JSONArray();
            }

            // An empty or missing cache becomes an empty array. The duplicate check then finds
            // nothing, and the message starts a new list.
            ChatMessage[] messageList = gson.fromJson(jsonArray.toString(), ChatMessage[].class);
            boolean isSaved = false;
            for (ChatMessage message : messageList) {
                if (message.getIdentifier().equals(msg.getIdentifier())) {
                    isSaved = true;
                    break;
                }
            }

            if (!isSaved) {
                Logger.log(Log.WARN, "Before:" + jsonArray.toString());
                Logger.log(Log.WARN, "===============================");
                // The new message goes in at index 0 and the old entries follow, so the newest
                // comes first: cached [A, B] plus C is stored as [C, A, B].
                JSONArray array = new JSONArray();
                array.put(0, new JSONObject(gson.toJson(msg)));
                for (int i = 0; i < jsonArray.length(); i++) {
                    array.put(jsonArray.getJSONObject(i));
                }
                cacheHelper.putValue(key, array.toString());
                Logger.log(Log.INFO, "Saving:" + array.toString());
                Logger.log(Log.INFO, "Cache updated!");
            } else {
                Logger.log(Log.DEBUG, "Message id:" + msg.getIdentifier() + " with message:" + msg.getMessage());
            }

        } catch (Exception e) {
            // Any failure is logged and the cache is left as it was, because putValue is the last
            // step that can throw.
            Logger.logThrowable(e);
        }
    }

    public static void handleReceived(MessageSaverReceiver receiver, Intent intent) {
        receiver.saveFromIntent(intent);
    }
}
