/*
 * Service that uploads every stored Post through an RxJava 1 chain and reports progress in one
 * notification. postAll takes the first Realm result set and passes it through PostResultsMapper
 * and two flatMaps (ListFlattener, then PostFunction). It keeps only the last item, which goes to
 * PostActionHandler, while StopServiceAction runs when the chain ends. The public static methods
 * at the bottom forward to private instance methods such as postAndCopy and submitPost, giving
 * outside helper objects access to them.
 */
package org.evriro.android.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.model.realm.Post;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.ErrorLogger;
import unnamed.EventHandler;
import unnamed.ListFlattener;
import unnamed.Logger;
import unnamed.PostActionHandler;
import unnamed.PostFunction;
import unnamed.PostResultsMapper;
import unnamed.PostSaveTransaction;
import unnamed.PostUpdateAction;
import unnamed.PostUploader;
import unnamed.StopServiceAction;
import unnamed.SystemServices;
import unnamed.UserProgress;
import android.support.v4.content.ContextCompat;
import rx.Observable;
import rx.Subscriber;

public class PostService extends Service {

    private PostUploader postSender;
    private NotificationManager notificationManager;
    /**
     * This is set when the service object is built, before onCreate runs.
     */
    private Realm realm = QlueApp.getInstance().getRealm();

    /**
     * Shared builder for every notification here, with the icon, title, colour and a tap that
     * opens MainActivity.
     */
    private static NotificationCompat.Builder baseNotification(Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Qlue")
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setContentIntent(buildActivityIntent(context, MainActivity.class));
    }

    private static PendingIntent buildActivityIntent(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PostService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(Log.INFO, "onStartCommand");
        postAll();
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        postSender = new PostUploader(this);
        notificationManager = (NotificationManager) SystemServices.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The chain is subscribed first and the posting notification is shown afterwards. All three
     * notifications use id 1639, so each replaces the last.
     */
    private synchronized void postAll() {
        realm.where(Post.class).findAll().asObservable()
                .first()
                .map(PostResultsMapper.create(this))
                .flatMap(ListFlattener.getInstance())
                .flatMap(PostFunction.create(this))
                .last()
                .doOnTerminate(StopServiceAction.create(this))
                .subscribe(PostActionHandler.create(this), ErrorLogger.getInstance());
        showPostingNotification();
    }

    private List<Post> postAndCopy(RealmResults<Post> results) {
        // Each post is written in its own transaction. copyFromRealm then returns unmanaged copies
        // that can be used after the Realm changes.
        for (Post post : results) {
            realm.executeTransaction(PostSaveTransaction.create(post));
        }
        return realm.copyFromRealm(results);
    }

    private static void setPostingFlag(Post post, Realm realm) {
        post.setPosting(true);
    }

    private Observable<UserProgress> buildPostObservable(Post post) {
        return Observable.create(PostUpdateAction.create(this, post));
    }

    private void submitPost(Post post, final Subscriber emitter) {
        postSender.upload(post, new EventHandler<UserProgress>() {
            @Override
            public void onEvent(UserProgress userProgress) {
                // The emitter receives one item and then completes. A callback arriving after
                // unsubscribe is dropped.
                if (!emitter.isUnsubscribed()) {
                    emitter.onNext(userProgress);
                    emitter.onCompleted();
                }
            }
        });
    }

    private void onPostResult(UserProgress userProgress) {
        // A null progress counts as failure, and its retry notification falls back to the text
        // "Posting failed".
        boolean success = userProgress != null && userProgress.isSuccess();
        if (success) {
            showCompleteNotification();
        } else {
            showRetryNotification(userProgress != null ? userProgress.getMessage() : "Posting failed");
        }
    }

    private void showPostingNotification() {
        NotificationCompat.Builder builder = baseNotification(this)
                .setContentIntent(buildActivityIntent(this, MainActivity.class))
                .setTicker("Posting Qlue...")
                .setContentText("Posting Qlue...")
                .setAutoCancel(true);
        notificationManager.notify(1639, builder.build());
    }

    private void showRetryNotification(String message) {
        Intent intent2 = new Intent(this, PostService.class);
        // The retry action restarts the service, which runs postAll again over all stored posts.
        PendingIntent presend = PendingIntent.getService(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action actionSend = new NotificationCompat.Action(R.drawable.ic_send,
                "Send Again", presend);

        NotificationCompat.Builder builder = baseNotification(this)
                .setTicker("Posting failed")
                .setContentText(message)
                .addAction(actionSend);
        notificationManager.notify(1639, builder.build());
    }

    private void showCompleteNotification() {
        NotificationCompat.Builder builder = baseNotification(this)
                .setAutoCancel(true)
                .setTicker("Posting complete")
                .setStyle(
                        new NotificationCompat.BigTextStyle().bigText(getString(R.string.posting_complete))
                ).setContentText(getString(R.string.posting_complete));
        notificationManager.notify(1639, builder.build());
    }

    public static Observable createObservable(PostService service, Post source) {
        return service.buildPostObservable(source);
    }

    public static List copyResults(PostService service, RealmResults source) {
        return service.postAndCopy(source);
    }

    public static void markPosting(Post post, Realm realm) {
        setPostingFlag(post, realm);
    }

    public static void handleResult(PostService service, UserProgress userProgress) {
        service.onPostResult(userProgress);
    }

    public static void submit(PostService service, Post post, Subscriber emitter) {
        service.submitPost(post, emitter);
    }
}
