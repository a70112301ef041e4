package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.evriro.android.appwidget.threebutton.ThreeButtonWidgetProvider;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.chat.MessageRecipientAct;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.scheme.SchemeReceiverAct;
import org.evriro.android.ui.activities.PostSocialAct;
import org.evriro.android.features.forum.newpost.ForumPostActivity;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.model.realm.Post;
import org.evriro.android.services.FetchAdConfigService;
import org.evriro.android.services.ForumPostService;
import org.evriro.android.services.PostService;
import org.evriro.android.services.RefreshTokenService;
import org.evriro.android.services.UpdateProvinceService;
import org.evriro.android.ui.activities.HelpAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.activities.ProfileAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import backend.Store;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.BundleUtil;
import unnamed.CacheStore;
import unnamed.FollowResult;
import unnamed.ForumPostStorage;
import unnamed.ForumThread;
import unnamed.LocationWidget;
import unnamed.LoginHandler;
import unnamed.PostFactory;
import unnamed.TokenHelper;

/** Background work: ad config, upload services, token and province, widgets, shared links. */
public class BackgroundTest extends AppTest {

    @Test
    public void adConfigIsFetchedAtAppStartAndTheServiceStops() throws Exception {
        // startCommand(0, 1) delivers the captured intent with start id 1, as the system does
        // after a start request.
        ServiceController<FetchAdConfigService> service = Robolectric.buildService(FetchAdConfigService.class,
                startedService(FetchAdConfigService.class)).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // Stopping alone does not prove the config arrived, so the cached status gets its own
        // wait.
        waitFor(() -> CacheStore.get("AdsStatus", null) != null);
    }

    @Test
    public void queuedPostsAreUploadedAndAFailedOneOffersSendAgain() throws Exception {
        Accounts.signedIn("up");
        // nanoTime makes both descriptions unique, so the count below finds only this test's posts
        // although the store keeps posts from other tests in the same JVM.
        String first = "Queued first " + System.nanoTime(), second = "Queued second " + System.nanoTime();
        queuePost(first);
        queuePost(second);
        // PostService.start queues the start intent that startedService picks up; the controller
        // then runs that intent.
        PostService.start(app());
        ServiceController<PostService> service = Robolectric.buildService(PostService.class,
                startedService(PostService.class)).create().startCommand(0, 1);
        // Both must hold: the service has stopped and every queued post has left the local queue.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf() && queued().isEmpty());
        assertEquals(app().getString(R.string.posting_complete), notificationText(1639));
        // The store is read under its own lock, the one waitFor also takes, so a request being
        // handled can't change the list mid-count.
        synchronized (Store.get()) {
            // The pattern is the two descriptions joined by a bar, so only these two posts match
            // and the expected count is 2.
            assertEquals(2, Store.get().posts.stream().filter(p -> p.get("description").getAsString().matches(
                    first + "|" + second)).count());
        }

        // a session whose account the server no longer has: the post stays queued, to be sent again
        LoginHandler.handleLogin(new Gson().fromJson("{\"id\":987654321,\"username\":\"gone\"}", FollowResult.class));
        // This post is queued under the session with id 987654321, an account the backend does not
        // have.
        queuePost("Never sent " + System.nanoTime());
        PostService.start(app());
        Robolectric.buildService(PostService.class, startedService(PostService.class)).create().startCommand(0, 1);
        // The upload fails, and the failure text replaces the success text in the notification
        // with the same id.
        waitFor(() -> "Please sign in again".equals(notificationText(1639)));
        assertEquals(1, queued().size());
        // The post is left with isPosting false rather than marked as still posting.
        assertFalse(queued().get(0).isPosting());
        Notification.Action again = notification(1639).actions[0];
        assertEquals("Send Again", again.title.toString());
        // Nothing is queued to start before the action is sent, so the service found after send()
        // must come from the action's pending intent.
        assertNull(shadowOf(app()).peekNextStartedService());
        again.actionIntent.send();
        assertEquals(PostService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void forumUploadStopsWhenNothingIsQueuedAndSendsQueuedCommentsAndThreads() throws Exception {
        // Built with no intent and nothing queued: the service stops within startCommand and posts
        // no notification with id 1638.
        ServiceController<ForumPostService> idle = Robolectric.buildService(ForumPostService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(idle.get()).isStoppedBySelf());
        assertNull(notification(1638));

        FollowResult me = Accounts.signedIn("fu");
        Realm realm = QlueApp.getInstance().getRealm();
        // saveForumComment runs between begin and commit because Realm accepts writes only inside
        // a transaction.
        realm.beginTransaction();
        // Thread id 404404 has no discussion on the backend, so uploading this comment ends in the
        // not-found toast waited for below.
        ForumPostStorage.saveForumComment(realm, new ArrayList<>(), "404404", "On a removed discussion");
        realm.commitTransaction();
        ForumPostService.start(app());
        ServiceController<ForumPostService> service = Robolectric.buildService(ForumPostService.class,
                startedService(ForumPostService.class)).create().startCommand(0, 1);
        waitFor(() -> "Discussion not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Even the failed comment leaves the queue: the run ends with no ForumPost rows.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf() && realm.where(ForumPost.class).findAll().isEmpty());

        String title = "Queued thread " + System.nanoTime();
        // prepareForumPost queues a new thread for the next service run.
        QlueApp.getInstance().prepareForumPost(title, new ArrayList<>(), "From the progress screen");
        ForumPostService.start(app());
        Robolectric.buildService(ForumPostService.class, startedService(ForumPostService.class)).create().startCommand(0, 1);
        waitFor(() -> "Your post is successfully posted".equals(notificationText(1638)));
        synchronized (Store.get()) {
            // Matched by title and by the signed-in user's id, so a thread of that title from
            // another account would not count.
            assertTrue(Store.get().forums.stream().anyMatch(f -> f.get("title").getAsString().equals(title)
                    && f.get("user_id").getAsString().equals(String.valueOf(me.getId()))));
        }
    }

    @Test
    public void screensKeepTheTokenRenewItOnceExpiredAndSaveTheProvinceOfWhereThePhoneIs() throws Exception {
        System.setProperty("backend.tokenLifetime", "0"); // this session's token expires as it is issued
        try {
            Accounts.signedIn("pv");
        } finally {
            System.clearProperty("backend.tokenLifetime");
        }
        // Captured now so the test can tell later whether the stored token changed.
        String token = AppPrefs.getTokenHeader();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Starts from the Manggarai fix for its accuracy and time, then moves the coordinates.
        Location gambir = manggarai();
        gambir.setLatitude(-6.176);
        gambir.setLongitude(106.82);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gambir);
        // Opening a screen is what leads the app to start UpdateProvinceService; startedService
        // below waits for that intent.
        Robolectric.buildActivity(HelpAct.class).setup();

        ServiceController<UpdateProvinceService> province = Robolectric.buildService(UpdateProvinceService.class,
                startedService(UpdateProvinceService.class)).create().startCommand(0, 1);
        waitFor(() -> shadowOf(province.get()).isStoppedBySelf());
        // The saved province and city come from the simulated fix.
        assertEquals("DKI Jakarta", AppPrefs.getProvince());
        assertEquals("Jakarta Pusat", AppPrefs.getCity());
        ServiceController<RefreshTokenService> refresh = Robolectric.buildService(RefreshTokenService.class,
                startedService(RefreshTokenService.class)).create().startCommand(0, 1);
        // The refresh service stops within startCommand, with no wait, and the stored token stays
        // as it was.
        assertTrue(shadowOf(refresh.get()).isStoppedBySelf());
        assertEquals(token, AppPrefs.getTokenHeader());
        assertTrue(TokenHelper.isTokenValid());

        // a screen's request with the expired token: the app gets a new one (auth/token) and the request goes through
        Accounts.signUp("pvto" + System.nanoTime() % 100000, "secret1");
        MessageRecipientAct recipients = Robolectric.buildActivity(MessageRecipientAct.class).setup().get();
        ListView users = recipients.findViewById(R.id.lvContent);
        // A filled list shows the request went through after renewal; the changed header shows a
        // new token was stored.
        waitFor(() -> users.getAdapter().getCount() > 0);
        assertNotEquals(token, AppPrefs.getTokenHeader());
    }

    @Test
    public void threeButtonWidgetOpensReportReviewAndChatOrLogin() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app());
        // The widget is inflated from its provider and layout while no user is signed in.
        int id = shadowOf(widgets).createWidget(ThreeButtonWidgetProvider.class, R.layout.widget_three_button_layout);
        View widget = shadowOf(widgets).getViewFor(id);
        // All three buttons are tapped before anyone signs in; each intent they start is replayed
        // below under both sessions.
        Intent report = click(widget, R.id.img_report), review = click(widget, R.id.img_review), chat = click(widget, R.id.img_chat);

        // MainActivity is created with each intent and the screen it starts next is compared; with
        // no session the chat button leads to login.
        assertEquals(LoginAct.class.getName(), startedBy(MainActivity.class, chat).getComponent().getClassName());
        Accounts.signedIn("wb");
        assertEquals(ReportAct.class.getName(), startedBy(MainActivity.class, report).getComponent().getClassName());
        assertEquals(PostSocialAct.class.getName(), startedBy(MainActivity.class, review).getComponent().getClassName());
        // Signed in, the same chat intent leads to the forum post screen instead.
        assertEquals(ForumPostActivity.class.getName(), startedBy(MainActivity.class, chat).getComponent().getClassName());
    }

    @Test
    @Config(shadows = WholeProviderUpdate.class)
    public void locationWidgetShowsTheAreaHereAndOpensItsScreens() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app());
        int id = shadowOf(widgets).createWidget(LocationWidget.class, R.layout.widget_layout);
        // Runs the widget service that creating the widget started.
        runWidgetService();
        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("You're not logged in", text(widget, R.id.title));

        FollowResult me = Accounts.signedIn("wl");
        // The report goes straight to the backend over HTTP at the same coordinates as the fix
        // below, so the area's waiting count is at least one.
        Accounts.http("https://api.service.example/api/V2.5/mobile_post_report.php", "application/x-www-form-urlencoded",
                "id=" + me.getId() + "&labels=Sampah&lat=-6.21&lng=106.85&desc=Waits"); // a report waits there
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The broadcast plays the periodic update; with permission now granted the service moves
        // on to looking for a location.
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app(), LocationWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id})); // the periodic update
        runWidgetService();
        // Until a fix arrives the widget shows its searching state.
        assertEquals("Searching Location", text(shadowOf(widgets).getViewFor(id), R.id.title));
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(manggarai());
        waitFor(() -> "Current Location".equals(text(shadowOf(widgets).getViewFor(id), R.id.title)));
        View area = shadowOf(widgets).getViewFor(id);
        assertEquals("Manggarai", text(area, R.id.txtDescription));
        assertTrue(Integer.parseInt(text(area, R.id.txtWaitCount)) > 0);
        // The other two counts need only be digits; parsing their concatenation throws on anything
        // else.
        Integer.parseInt(text(area, R.id.txtProcessCount) + text(area, R.id.txtCompleteCount));
        assertEquals(PostAct.class.getName(), click(area, R.id.btnSubmit).getComponent().getClassName());
        assertEquals(ProfileAct.class.getName(), click(area, R.id.imgAvatar).getComponent().getClassName());
        assertEquals(KelurahanAct.class.getName(), click(area, R.id.lyTop).getComponent().getClassName());
        // For the bookmark button only the extra is checked: true marks the start as coming from
        // the widget.
        assertTrue(click(area, R.id.btnBookmark).getBooleanExtra("MainActivity.FromAppWidget", false));
    }

    @Test
    public void sharedLinksOpenTheirDetailScreensOrLogin() throws Exception {
        String post = "http://share.example/post/title-of-report#1234";
        // Resolving the link through the package manager checks the manifest: SchemeReceiverAct
        // must be the activity that handles such links.
        ResolveInfo handler = app().getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post)), 0);
        assertEquals(SchemeReceiverAct.class.getName(), handler.activityInfo.name);
        // With no session the receiver sends the link to login.
        assertEquals(LoginAct.class.getName(), openLink(post).getComponent().getClassName());

        Accounts.signedIn("ln");
        Intent detail = openLink(post);
        assertEquals(FeedDetailAct.class.getName(), detail.getComponent().getClassName());
        // The id is taken from the part after the hash; a link with no hash uses its last path
        // segment, as the next line shows.
        assertEquals("1234", detail.getStringExtra("DetailFeed.FeedId"));
        assertEquals("1234", openLink("http://share.example/post/1234").getStringExtra("DetailFeed.FeedId"));
        Intent forum = openLink("http://share.example/disc/a-talk#77");
        assertEquals(ForumDetailAct.class.getName(), forum.getComponent().getClassName());
        // Forum links carry a ForumThread parcelable instead of a string extra; the disc and
        // posting paths lead to different detail screens.
        assertEquals("77", BundleUtil.getParcelable(forum.getExtras(), ForumThread.class).getId());
        Intent kel = openLink("http://share.example/posting/a-talk#78");
        assertEquals(ForumKelurahanDetailAct.class.getName(), kel.getComponent().getClassName());
        assertEquals("78", BundleUtil.getParcelable(kel.getExtras(), ForumThread.class).getId());
    }

    /** A phone's widget host: an update of a whole provider redraws each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WholeProviderUpdate extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards to the per-id overload with every id the provider has.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** Queues a photo report at Manggarai as the post screens do (PostFactory). */
    private static void queuePost(String text) throws Exception {
        // Each photo gets a unique name in the cache directory, so queued posts never share a
        // file.
        File photo = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap is enough for a real PNG file to attach.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PostFactory.createPost(app(), "Sampah", text, manggarai(), Arrays.asList("Sampah"), Arrays.asList("sampah"), photo, 1);
    }

    private static List<Post> queued() {
        // Realm results reflect the queue as it is at the time of each call.
        return QlueApp.getInstance().getRealm().where(Post.class).findAll();
    }

    private static Notification notification(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String notificationText(int id) {
        // Null when no notification has that id, so waits compare a constant with equals and need
        // no null check.
        return notification(id) == null ? null : String.valueOf(notification(id).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen a link opens: the link goes to the app's link receiver, which starts it. */
    private static Intent openLink(String url) {
        Activity receiver = Robolectric.buildActivity(SchemeReceiverAct.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        // The receiver must finish itself after forwarding the link.
        assertTrue(receiver.isFinishing());
        return shadowOf(receiver).getNextStartedActivity();
    }

    /** The screen that the given screen, opened with intent, starts while it is created. */
    private static Intent startedBy(Class<? extends Activity> screen, Intent intent) {
        // Only create() runs, which is enough because the routing happens while the activity is
        // created.
        return shadowOf(Robolectric.buildActivity(screen, intent).create().get()).getNextStartedActivity();
    }

    /** Taps the widget's view id; returns the screen it starts. */
    private static Intent click(View widget, int id) {
        // performClick is false when the view has no click listener, so a button with no action
        // fails the test here.
        assertTrue(widget.findViewById(id).performClick());
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static String text(View widget, int id) {
        return String.valueOf(((TextView) widget.findViewById(id)).getText());
    }

    /** Runs the location widget's service that its update started, as the system would. */
    private static void runWidgetService() throws Exception {
        Robolectric.buildService(LocationWidget.LocationWidgetService.class,
                startedService(LocationWidget.LocationWidgetService.class)).create().startCommand(0, 1);
        // Draining the looper lets results the service posts reach the widget views before the
        // test reads them.
        waitFor(() -> true);
    }

    /** The intent that started a service of this type (others started meanwhile are passed over). */
    private static Intent startedService(Class<?> type) throws Exception {
        // A one-element array lets the lambda record its find, since a lambda can't assign a local
        // variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedService removes each intent it returns, so intents for other services
            // are dropped while scanning; the loop stops once a match is stored.
            for (Intent i; found[0] == null && (i = shadowOf(app()).getNextStartedService()) != null; )
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
