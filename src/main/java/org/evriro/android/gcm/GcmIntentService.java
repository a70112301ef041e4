/*
 * Turns GCM message payloads into system notifications. GcmBroadcastReceiver starts it under a
 * wake lock, and onHandleIntent opens the shared Realm and passes the payload string into an
 * observable pipeline. showNotification then validates a record, gathers related stored rows and
 * posts a grouped inbox-style notification whose tap and dismiss actions broadcast to
 * NotificationHandlerReceiver. The realm field is state shared across these steps: it is set for
 * each intent and closed by showNotification on each of its return paths.
 */
package org.evriro.android.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import org.evriro.android.R;
import org.evriro.android.model.realm.NotificationRealm;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.ChatMessage;
import android.support.v4.content.ContextCompat;
import unnamed.EventBus;
import unnamed.FollowResult;
import unnamed.Logger;
import unnamed.NotificationUtils;
import unnamed.PayloadErrorActions;
import unnamed.PayloadMapper;
import unnamed.PayloadSuccessActions;
import unnamed.PostSavedEvent;
import unnamed.Session;
import unnamed.SettingHelper;
import unnamed.StreamUtils;

public class GcmIntentService extends IntentService {

    /**
     * Gson from the app's data manager, fetched once in the constructor and used to read JSON held
     * in notification fields.
     */
    private Gson gson;
    /**
     * Opened for each intent in onHandleIntent and closed by showNotification; if opening fails,
     * the field keeps its previous value.
     */
    private Realm realm;

    public GcmIntentService() {
        super(GcmIntentService.class.getSimpleName());
        gson = QlueApp.getDataManager().getGson();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A failure to open the Realm is only logged, so the wake lock is still released below.
        try {
            realm = QlueApp.getDataManager().getRealm();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        try {
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            // A null extras bundle throws here and is caught by the outer handler; it is not
            // treated as empty.
            boolean isValidExtras = !extras.isEmpty();
            if (isValidExtras) {
                Logger.log(Log.INFO, extras.toString());
                // Only regular messages reach the payload handling; other message types are just
                // logged.
                if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    String payload = extras.getString("payload");
                    handlePayload(payload);
                }
            } else {
                Logger.log(Log.WARN, "Data empty");
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // Runs after both try blocks, so the wake lock from GcmBroadcastReceiver is released
        // whatever happened above.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void handlePayload(String payload) {

        Logger.log(Log.DEBUG, "Payload data:" + payload);

        // Drop notifications without an ID, then show the rest
        NotificationUtils.buildPayloadObservable(realm, payload)
                .filter(PayloadMapper.create())
                .subscribe(PayloadSuccessActions.create(this), PayloadErrorActions.create());

    }

    /**
     * True when the record has a non-null ID; an empty ID string still counts as having one.
     */
    private static Boolean hasId(NotificationRealm n) {
        return n.getId() != null;
    }


    public static Boolean isNotificationValid(NotificationRealm n) {
        return hasId(n);
    }

    /**
     * Static bridge that lets code without access to the private method display a record through a
     * given service instance.
     */
    public static void showNotificationFor(GcmIntentService intentService, NotificationRealm notification) {
        intentService.showNotification(notification);
    }

    /**
     * Checks run in this order: digits only, push setting, validity, int range, then a non-empty
     * plain message. Each rejection deletes the stored record (isBlocked deletes its own) and
     * closes the Realm before returning.
     */
    private void showNotification(NotificationRealm notifRealm) {
        // Rejects IDs containing signs or letters, such as "-5" or "12a". An empty ID passes this
        // check but then fails the int parse below.
        if (!TextUtils.isDigitsOnly(notifRealm.getId())) {
            NotificationUtils.deleteNotification(notifRealm.getId());
            Logger.log(Log.ERROR, "Notification ID must be a digit");
            StreamUtils.closeQuietly(realm);
            return;
        }

        if (isBlocked(notifRealm)) {
            Logger.log(Log.ERROR, "Notification Blocked");
            StreamUtils.closeQuietly(realm);
            return;
        }

        boolean shouldShow = NotificationUtils.isValid(notifRealm);
        // A valid mention still goes on to be displayed; only an invalid record is dropped.
        if (shouldShow && NotificationUtils.isMentionType(notifRealm.getType())) {
            Session.incrementMentionNotifCount();
        } else if (!shouldShow) {
            NotificationUtils.deleteNotification(notifRealm.getId());
            Logger.log(Log.ERROR, "Should not show");
            StreamUtils.closeQuietly(realm);

            return;
        }

        int notifId;
        // An ID can pass the digit check and still overflow an int: "3000000000" is larger than
        // 2147483647 and lands in this catch.
        try {
            notifId = Integer.valueOf(notifRealm.getId());
        } catch (NumberFormatException e) {
            NotificationUtils.deleteNotification(notifRealm.getId());
            Logger.log(Log.ERROR, "Notification ID must fit an int");
            StreamUtils.closeQuietly(realm);
            return;
        }

        //@TODO: Check if the ID value is greater than Int max bound

        Logger.log(Log.DEBUG, "-------------------");
        Logger.log(Log.DEBUG, "Notif ID:" + notifId);
        Logger.log(Log.DEBUG, "Notif Type:" + notifRealm.getType());
        Logger.log(Log.DEBUG, "Notif Group:" + getNotificationGroup(notifRealm));



        // By default the inbox covers stored rows that share this ID. Types 9 and 5 widen it below
        // to every stored row of the same type, so size becomes the count of pending notifications
        // of that type.
        RealmResults<NotificationRealm> notifRealms = realm.where(NotificationRealm.class).equalTo("id", String.valueOf(notifId)).findAll();

        if (notifRealm.getType().equalsIgnoreCase("9")) {
            notifRealms = realm.where(NotificationRealm.class).equalTo("type", String.valueOf(notifRealm.getType())).findAll();
        }

        if (notifRealm.getType().equalsIgnoreCase("5")) {
            notifRealms = realm.where(NotificationRealm.class).equalTo("type", String.valueOf(notifRealm.getType())).findAll();
        }

        // Both pending intents use notifId as their request code, so intents for different IDs
        // stay separate, and FLAG_ONE_SHOT lets each one fire only once.
        PendingIntent deleteIntent = createDeleteIntent(notifId, notifRealm);
        PendingIntent mainIntent = createMainIntent(notifId, notifRealm,notifRealms.size());

        Bitmap bitmap = getLargeIcon(notifRealm);

        // Icons for type 16 are scaled to 191 by 250 pixels; every other type gets a 192-pixel
        // square.
        if (bitmap != null) {
            if (notifRealm.getType().equalsIgnoreCase("16")) {
                bitmap = Bitmap.createScaledBitmap(bitmap, 191, 250, false);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, 192, 192, false);
            }
        }

        // A record with no plain message text is deleted and never posted.
        if (TextUtils.isEmpty(NotificationUtils.getPlainMessage(gson, notifRealm))) {
            NotificationUtils.deleteNotification(notifRealm.getId());
            StreamUtils.closeQuietly(realm);
        } else {
            // Each notification is marked as a group summary, and its group key comes from
            // getNotificationGroup, so types 5, 9 and 16 each share one group per type.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle(getTitle(notifRealm, notifRealms.size())).setSmallIcon(getSmallIcon()).setContentText(NotificationUtils.getMessage(this, gson, notifRealm)).setStyle(new NotificationCompat.BigTextStyle().bigText(NotificationUtils.getPlainMessage(gson, notifRealm))).setGroup(getNotificationGroup(notifRealm)).setGroupSummary(true).setContentIntent(mainIntent).setDeleteIntent(deleteIntent).setColor(getNotificationColor(notifRealm));

            // A vibration pattern made of a single zero delay gives no vibration, and the default
            // sound is replaced by the resource URI set on the next line.
            builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND).setVibrate(new long[]{0});
            builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131296260"));
            if (bitmap != null) builder.setLargeIcon(bitmap);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // Each row adds one inbox line and may trigger side effects in handleInboxItem, such
            // as a chat status broadcast.
            for (NotificationRealm n : notifRealms) {
                inboxStyle.addLine(NotificationUtils.getPlainMessage(gson, n));
                handleInboxItem(n);
            }

            // Replaces the BigTextStyle set above, so the expanded view lists one line per
            // gathered row.
            builder.setStyle(inboxStyle);
            builder.setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under the type-based ID makes a new notification of type 5, 9 or 16 replace
            // the earlier one of the same type.
            notificationManager.notify(getNotificationId(notifRealm), builder.build());

            StreamUtils.closeQuietly(realm);
        }
    }

    /**
     * Types 5, 16 and 9 use the type number as the notification ID. For example, type "9" with ID
     * "4711" posts under 9, while type "3" with ID "4711" posts under 4711.
     */
    private int getNotificationId(NotificationRealm n) {
        String id = n.getId();
        String type = n.getType();
        if (type.equalsIgnoreCase("5") || type.equalsIgnoreCase("16") || type.equalsIgnoreCase("9")){
            id = type;
        }

        return Integer.valueOf(id);
    }

    /**
     * Types 5, 16 and 9 are grouped by type alone. Other types join ID and type, so ID "4711" with
     * type "3" gives the group "47113".
     */
    private String getNotificationGroup(NotificationRealm n) {
        String id = n.getId();
        String type = n.getType();
        if (type.equalsIgnoreCase("5") || type.equalsIgnoreCase("16") || type.equalsIgnoreCase("9")){
            id = type;
        }else{
            id = id + type;
        }

        return id;
    }

    /**
     * Reads the push setting for this type; when pushes for the type are disabled, it deletes the
     * stored record before returning true.
     */
    private boolean isBlocked(NotificationRealm n) {
        String type = n.getType();
        boolean isBlockedNotify = !SettingHelper.getInstance().isPushEnabled(type);

        if (isBlockedNotify) {
            NotificationUtils.deleteNotification(n.getId());
        }

        return isBlockedNotify;
    }

    /**
     * Dismissing the notification sends this broadcast to NotificationHandlerReceiver, which
     * passes the extras on to DeleteIntentService.
     */
    private PendingIntent createDeleteIntent(int notifId, NotificationRealm n) {

        Intent deleteIntent = new Intent(this, NotificationHandlerReceiver.class);
        deleteIntent.putExtra("postID", n.getId());
        deleteIntent.putExtra("type", n.getType());
        deleteIntent.setAction("GCM.Intent.Action.Delete");

        return PendingIntent.getBroadcast(this, notifId, deleteIntent, PendingIntent.FLAG_ONE_SHOT);

    }

    /**
     * Tapping the notification sends this broadcast to NotificationHandlerReceiver, which uses
     * type, forum_topic and size to choose a screen. Size is the number of rows gathered for the
     * inbox.
     */
    private PendingIntent createMainIntent(int notifId, NotificationRealm n, int size) {

        Intent mainIntent = new Intent(this, NotificationHandlerReceiver.class);
        mainIntent.putExtra("postID", n.getId());
        mainIntent.putExtra("type", n.getType());
        mainIntent.putExtra("forum_topic",n.getForum_topic());
        mainIntent.putExtra("size",size);
        mainIntent.setAction("GCM.Intent.Action.Main");
        return PendingIntent.getBroadcast(this, notifId, mainIntent, PendingIntent.FLAG_ONE_SHOT);

    }

    /**
     * Picks a title by exact type match and falls back to a generic one. Type 9 with size 3 gives
     * "You have 3 new posts from your neighbors"; with size 1 it gives "New Posts".
     */
    private String getTitle(NotificationRealm n, int size) {
        if (n.getType().equals("16")) {
            return (size > 1 ? "New Messages" : "New Message");
        }
        if (n.getType().equals("9")) {
            return(size > 1 ? "You have " + size + " new posts from your neighbors" : "New Posts");
        }
        if (n.getType().equals("30")){
            return "Point Received";
        }
        if (n.getType().equals("27")){
            return "Rejected Qlue";
        }
        if (n.getType().equals("25")) {
            return "Progress Update";
        }
        if (n.getType().equals("12")) {
            return "New Follower";
        }
        if (n.getType().equals("22") || n.getType().equals("21")){
            return "New Mention";
        }
        if (n.getType().equals("23")) {
            return "Report Village Edited";
        }
        return ((size > 1 ? "You have " + size + " new Qlue" : "New Qlue"));
    }

    private int getSmallIcon() {

        return R.drawable.ic_notification;
    }

    /**
     * A non-null progress decides the color: "process" gives orange and any other value gives
     * black. Without progress, type 0 is black and every other type uses the primary color.
     */
    private int getNotificationColor(NotificationRealm n) {
        int color = ContextCompat.getColor(this, R.color.primary);
        if (n.getProgress() != null) {
            if (n.getProgress().equals("process")){
                color =  ContextCompat.getColor(this,R.color.orange);
            } else{
                color = ContextCompat.getColor(this,R.color.black_button);
            }
        } else if (n.getType().equals("0")) {
            return ContextCompat.getColor(this,R.color.black_button);
        }
        return color;
    }

    /**
     * Type 0 picks one of two bundled icons by comparing the first eight characters of its labels
     * with a fixed file-name prefix. Progress "complete" uses the gem icon, and the remaining
     * cases load an icon through NotificationUtils.
     */
    private Bitmap getLargeIcon(NotificationRealm n) {
        Bitmap bitmap;
        if (n.getType().equals("0")) {
            if (n.getLabels().substring(0, 8).equals("ic_1post.png".substring(0, 8))) {
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notif_like);
            } else bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notif_support);
        } else if (n.getProgress() != null) {
            if (n.getProgress().equals("complete")){
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notif_gem);
            } else if (n.getProgress().equals("complete")) {
                bitmap = null;
            } else{
                bitmap = NotificationUtils.loadLargeIcon(this,n);
            }
        } else {
            bitmap = NotificationUtils.loadLargeIcon(this,n);
        }
        return bitmap;
    }

    /**
     * Only types 16 and 30 have side effects here; rows of other types are only listed in the
     * inbox.
     */
    private void handleInboxItem(NotificationRealm notif) {

        switch (notif.getType()) {

            case "16":
                // The user comment field holds a ChatMessage as JSON; its identifier and group ID
                // go into the status broadcast.
                ChatMessage message = gson.fromJson(notif.getUserComment(), ChatMessage.class);
                broadcastMessageStatus(true, String.valueOf(message.getIdentifier()), message.getGroupId(), message);
                break;
        case "30":
            updateCommentCount(notif);
                break;
        }
    }

    /**
     * When the count is non-empty, it is stored as the profile's point event and the profile JSON
     * is rewritten in the session. A PostSavedEvent is then posted.
     */
    private void updateCommentCount(NotificationRealm notifRealm) {

        if (!TextUtils.isEmpty(notifRealm.getComment_count())) {
            FollowResult followResult = Session.getProfile();
            followResult.setPointEvent(notifRealm.getComment_count());
            Session.setProfileJson(gson.toJson(followResult));

            EventBus.post(new PostSavedEvent());
        }
    }

    /**
     * Sends an app-wide broadcast carrying the new-message flag, the message ID, the group ID and
     * the ChatMessage itself, stored under its simple class name.
     */
    private void broadcastMessageStatus(boolean isNew, String messageId, String groupMessageId,ChatMessage chatMessage) {
        Intent intentToBroadcast = new Intent("MessageCons.MessageStatus");
        intentToBroadcast.putExtra("MessageCons.MessageStatus", isNew);
        intentToBroadcast.putExtra("MessageCons.MessageID", messageId);
        intentToBroadcast.putExtra("MessageCons.GroupMessageID", groupMessageId);
        intentToBroadcast.putExtra(ChatMessage.class.getSimpleName(),chatMessage);

        sendBroadcast(intentToBroadcast);
    }


}
