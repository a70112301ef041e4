/*
 * Receives Firebase Cloud Messaging messages and only logs them. It logs the sender, the data
 * payload turned into a JSON string, and the notification body when there is one. Nothing from a
 * message is stored or shown to the user by this class.
 */
package org.evriro.android.firebase;

import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FcmMessagingService extends FirebaseMessagingService {

   /**
    * Log tag built from the simple class name, used by both the data payload log and the
    * notification body log.
    */
   private static final String tag = FcmMessagingService.class.getSimpleName();
    private final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Log.d("__ZZZ", "From: " + message.getFrom());
        Log.d("alarm", "timenow");
        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.d(tag, "Message data payload: " + message.getData());
            // A failure while building the JSON only prints the stack trace, so the notification
            // check below still runs.
            try {
                Map<String, String> data = message.getData();

                    String json = new JSONObject(data).toString();
                    Log.d("JSON_OBJECT", json);

            } catch (Exception s) {
                s.printStackTrace();
            }

        }

// Check if message contains a notification payload.
        if (message.getNotification() != null) {
            Log.d(tag, "Message Notification Body: " + message.getNotification().getBody());
        }

    }
}
