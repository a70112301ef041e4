/*
 * Handles the tap and dismiss broadcasts that GcmIntentService attaches to its notifications.
 * Every broadcast first hands its extras to DeleteIntentService so stored records are cleared.
 * Only the Main action then opens a screen, chosen from the notification type, the number of
 * grouped notifications and the forum topic. The stored record is looked up by post ID for the
 * types that need more than the ID.
 */
package org.evriro.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.model.realm.NotificationRealm;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.GroupChat;
import unnamed.Logger;

public class NotificationHandlerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(Log.INFO, "OnReceive notification deletion!");
        Logger.log(Log.INFO, "Post ID:" + intent.getStringExtra("postID"));

        // Runs for both actions, so tapping a notification clears stored records just as
        // dismissing it does.
        Intent service = new Intent(context, DeleteIntentService.class);
        service.putExtras(intent.getExtras());
        context.startService(service);

        final String action = intent.getAction();
        final String postId = intent.getStringExtra("postID");
        final String type = intent.getStringExtra("type");
        final String forum_topic = intent.getStringExtra("forum_topic");
        // A missing size extra defaults to 0, which the branches below treat the same as a single
        // notification.
        final int size = intent.getIntExtra("size",0);

        // The record is only read for types 12 and 16, which need its user ID or its chat group
        // JSON.
        Realm realm = QlueApp.getDataManager().getRealm();
        RealmQuery<NotificationRealm> notifQuery = realm.where(NotificationRealm.class).equalTo("id", postId);
        NotificationRealm notifRealm = notifQuery.findFirst();

        // For the Delete action, handling ends once the deletion service has been started.
        if (action.equalsIgnoreCase("GCM.Intent.Action.Main")) {

            switch (type) {

                case "3":
                    openFeedDetail(context, postId);
                    break;

                case "5":
                    // When several notifications of this type were grouped, the main screen opens
                    // instead of a single post; a size of 1 or 0 opens the post itself.
                    if (size > 1) {
                        openMainActivity(context);
                    }else {
                        openFeedDetail(context, postId);
                    }
                    break;

                case "12":
                    openProfile(context, notifRealm.getUserId());
                    break;

                case "10":
                    // Only open main activity
                    openMainActivity(context);
                    break;

                // A forum topic of "general", in any letter case, opens the general forum detail
                // screen; any other topic opens the ID-based detail screen.
                case "28":
                    if (forum_topic.equalsIgnoreCase("general")){
                        ForumDetailAct.start(context, postId);
                    }else{
                        ForumKelurahanDetailAct.startById(context, postId);
                    }
                    break;

                case "24":
                case "22":
                case "7":
                case "8":
                    if (forum_topic.equalsIgnoreCase("general")){
                        ForumDetailAct.start(context, postId);
                    }else{
                        ForumKelurahanDetailAct.startById(context, postId);
                    }
                    break;
                case "1":
                    if (size > 1) {
                        openMainActivity(context);
                    }else {
                        openFeedDetail(context, postId);
                    }
                    break;
                case "0":
                    if (size > 1) {
                        openMainActivity(context);
                    }else {
                        openFeedDetail(context, postId);
                    }
                    break;
                case "16":
                    openMessage(context, notifRealm);
                    break;

                case "21":
                    openFeedDetail(context,postId);
                    break;

                case "27":
                    openFaq(context);
                    break;

                // Several grouped posts open the main screen; a single post opens the forum screen
                // that matches its topic.
                case "9":
                    if (size > 1){
                        openMainActivity(context);
                    }else {
                        if (forum_topic.equalsIgnoreCase("general")) {
                            ForumDetailAct.start(context, postId);
                        } else {
                            ForumKelurahanDetailAct.startById(context, postId);
                        }
                    }
                    break;

                // Types not listed above open the main screen.
                default:
                    openMainActivity(context);
                    break;
            }
        }

    }

    private void openFeedDetail(Context context, String postId) {
        Intent broadcastIntent = new Intent(context, FeedDetailAct.class);
        broadcastIntent.putExtra("DetailFeed.FeedId", postId);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context.
        // CLEAR_TOP reuses a detail screen already in the task by finishing the screens above it.
        broadcastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        broadcastIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(broadcastIntent);
    }

    private void openMainActivity(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK used together with NEW_TASK discards the existing task, so the main screen
        // starts fresh.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(mainIntent);

    }

    /**
     * Opens the main screen with an FAQ flag extra and leaves the existing task in place.
     */
    private void openFaq (Context context){
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("MainActivity.FAQ",true);
        context.startActivity(mainIntent);
    }

    private void openMessage(Context context, NotificationRealm notifRealm) {
        Gson gson = QlueApp.getDataManager().getGson();
        // The username field holds the chat group as JSON; it is parsed and passed to the compose
        // screen.
        GroupChat chatGroup = gson.fromJson(notifRealm.getUsername(), GroupChat.class);
        MessageComposeAct.start(context, chatGroup);
    }

    private void openProfile(Context context, String authorId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ProfileActivity.EXTRA_UID", authorId);
        context.startActivity(intent);
    }
}
