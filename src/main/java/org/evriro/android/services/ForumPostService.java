/*
 * Service that sends a pending forum post or comment stored in Realm and reports the outcome. Each
 * start command reads every ForumPost row but sends only the last one. It sends through
 * ForumRepository.postComment or submitPost, depending on that row's comment flag. onPostResult
 * turns the returned string into a notification and an EventBus event, then stops the service.
 * Progress, failure and success notifications share one id, so each replaces the one before.
 */
package org.evriro.android.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import org.evriro.android.R;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.EventBus;
import unnamed.CommentWrapper;
import unnamed.EventHandler;
import unnamed.FlagHolder;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.OptionalResult;
import unnamed.PostPostedEvent;
import unnamed.ToastHelper;
import android.support.v4.content.ContextCompat;

public class ForumPostService extends Service {

    private NotificationManager notificationManager;
    private ForumRepository forumSender;
    private Realm realm;
    /**
     * This is the row count from the most recent pass; onPostResult handles a success only while
     * it is above 0.
     */
    private int postCount = 0;
    /**
     * Once set, later successful results in this service instance skip the success notification,
     * because only the failure path writes this field.
     */
    private boolean postFailed;
    public int notificationIcon;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForumPostService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(Log.INFO, "onStartCommand");
        postPendingForum();
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        realm = QlueApp.getInstance().getRealm();
        forumSender = new ForumRepository(this);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationIcon = R.drawable.ic_notification;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void postPendingForum() {
        RealmResults<ForumPost> results = realm.where(ForumPost.class).findAll();
        Logger.log(Log.INFO, "Wall post size:" + results.size());
        postCount = results.size();
        // Only the last row is examined and sent. With three rows whose last is a comment,
        // postComment runs for that row alone and the notification reads "Posting to Forum...".
        boolean isPostingComment = results.size() > 0 && results.last().isIsForumComment();
        if (results.size() > 0) {
            showProgressNotification(isPostingComment);
        } else {
            // With no rows pending, the service stops without showing any notification.
            stopSelf();
            return;
        }

        if (isPostingComment) {
            final ForumPost post = results.last();
            forumSender.postComment(post, new EventHandler<String>() {
                @Override
                public void onEvent(final String s) {
                    onPostResult(s, true, false);
                }
            });

        } else {
            final ForumPost wallPost = results.last();
            forumSender.submitPost(wallPost, new EventHandler<String>() {
                @Override
                public void onEvent(String s) {
                    try {
                        // isFromMain is read inside the callback. Any exception thrown while
                        // handling the result is logged with Log.e instead of escaping.
                        onPostResult(s, false, wallPost.isFromMain());
                    } catch(Exception e) {
                        Log.e("postForum", "-> " + e.getMessage());
                    }
                }
            });
        }
    }

    private void onPostResult(String s, boolean isPostComment, boolean isPostingForumFromMain) {
        Logger.log(Log.INFO, "Wall posted:" + (s != null ? "Success" : "Failed") + "Count:" + postCount);
        // A null response means failure: a notification with a resend action is shown, and the
        // service stops.
        if (s == null) {
            showFailedNotification();
            postFailed = true;
            stopSelf();
            return;
        }

        if (postCount > 0) {
            if(!postFailed) {
                showSuccessNotification(isPostComment);
            }

            // A comment response is parsed for its data. A post from main sends FlagHolder(false);
            // any other post sends PostPostedEvent.
            if (isPostComment) {
                handleResponse(s);
            } else if(isPostingForumFromMain) {
                EventBus.post(new FlagHolder(false));
            } else {
                postPostedEvent();
            }
            stopSelf();
        }
    }

    private void postPostedEvent() {
        PostPostedEvent postPostedEvent = new PostPostedEvent();
        EventBus.post(postPostedEvent);
    }

    private void handleResponse(String s) {
        try {
            Gson gson = QlueApp.getInstance().getGson();
            CommentWrapper response = gson.fromJson(s, CommentWrapper.class);
            // The response is parsed with Gson. Success sends the data as an OptionalResult, and
            // otherwise the server message is toasted. A parse error is only logged.
            if (response.isSuccess()) {
                EventBus.post(new OptionalResult(response.getData()));
            } else {
                ToastHelper.show(response.getMessage());
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    private void showProgressNotification(boolean isPostComment) {
        PendingIntent pmain = PendingIntent.getActivity(this, 0,new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        String msg = isPostComment ? "Posting to Forum..." : "Creating forum...";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentIntent(pmain)
                .setSmallIcon(notificationIcon)
                .setTicker(msg)
                .setContentText(msg)
                .setContentTitle("Qlue")
                .setColor(ContextCompat.getColor(this, R.color.primary))
                .setAutoCancel(true);

        // All three notification methods use this same id, so the newest one replaces what is on
        // screen.
        notificationManager.notify(1638, builder.build());
    }

    private void showFailedNotification() {
        PendingIntent pmain = PendingIntent.getActivity(this, 0,new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent2 = new Intent(this, ForumPostService.class);
        // The resend action restarts this service with no extras. Because onStartCommand ignores
        // the intent, it sends the last stored row again.
        PendingIntent presend = PendingIntent.getService(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action actionSend = new NotificationCompat.Action(R.drawable.ic_send,
                "Send Again", presend);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentIntent(pmain)
                .setSmallIcon(notificationIcon)
                .setTicker("Posting failed")
                .setContentTitle("Qlue")
                .setContentText("Posting failed")
                .setAutoCancel(true)
                .addAction(actionSend);

        notificationManager.notify(1638, builder.build());
    }

    private void showSuccessNotification(boolean isPostComment) {
        PendingIntent pmain = PendingIntent.getActivity(this, 0,new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // success notification plays that bundled sound.
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"+ getPackageName() + "/" + R.raw.magic_chime);
        String msg = isPostComment ? "Comment posted" : "Your post is successfully posted";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(notificationIcon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setTicker(msg)
                .setContentIntent(pmain)
                .setColor(ContextCompat.getColor(this, R.color.primary))
                .setSound(soundUri)
                .setAutoCancel(true);

        notificationManager.notify(1638, builder.build());
    }
}
