/*
 * Application class that sets up the app's shared services when the process starts and exposes
 * them through static and instance getters. onCreate runs in a fixed order. The component that
 * supplies Realm, Gson, the handler, the executor and the ad repository is built first, because
 * the getters and initRealm read it. After it come the cache store, tracking, Realm, crash
 * reporting, Facebook login, feed state, sound, the HTTP client and chat. The class also registers
 * or unregisters this device for pushes for a signed-in uid, queues forum posts in Realm, and
 * wipes cached posts at startup and on logout.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginBehavior;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.model.realm.Post;
import org.evriro.android.services.FetchAdConfigService;

import unnamed.AppComponent;
import unnamed.AppPrefs;
import unnamed.BaseApplication;
import unnamed.CacheMode;
import unnamed.CacheStore;
import unnamed.ChatHelper;
import com.qiscus.sdk.data.model.QiscusMentionConfig;
import com.qiscus.sdk.Qiscus;
import unnamed.ComponentFactory;
import unnamed.CrashReporter;
import unnamed.FacebookFriend;
import unnamed.FeedViewState;
import unnamed.HttpHelper;
import unnamed.InitBuilder;
import unnamed.IoScheduler;
import unnamed.LoginConfig;
import unnamed.LoginManager;
import unnamed.Logger;
import com.qiscus.sdk.data.model.QiscusComment;
import unnamed.NativeAdRepository;
import unnamed.PushRegistrar;
import unnamed.SecureStoreConfig;
import unnamed.SoundPlayer;
import unnamed.UserProfile3;

public class QlueApp extends BaseApplication {

    /**
     * Static so the getters work without a QlueApp reference; it stays null until initDataManager
     * runs in onCreate.
     */
    static AppComponent dataManager;
    
    public static AppComponent getDataManager() {
        return dataManager;
    }

    /**
     * Returns the same component as getDataManager.
     */
    public static AppComponent getAppComponent() {
        return dataManager;
    }

    /**
     * instance comes from BaseApplication; the cast holds only while the running application is
     * this class.
     */
    public static QlueApp getInstance() {
        return (QlueApp) instance;
    }

    public Realm getRealm() {
        return dataManager.getRealm();
    }

    public Gson getGson() {
        return dataManager.getGson();
    }

    public Handler getHandler() {
        return dataManager.getHandler();
    }

    /**
     * Returns the same handler as getHandler.
     */
    public Handler getMainHandler() {
        return dataManager.getHandler();
    }

    public ExecutorService getExecutor() {
        return dataManager.getExecutorService();
    }

    public NativeAdRepository getNativeAdRepository() {
        return dataManager.getRepository();
    }

    /**
     * Returns the same repository as getNativeAdRepository.
     */
    public NativeAdRepository getAdManager() {
        return dataManager.getRepository();
    }
    
    /**
     * Assigned on the background thread each time unregisterGcm runs.
     */
    GoogleCloudMessaging gcm;
    
    @Override 
    public void onCreate() {
        super.onCreate();
        // Every getter below depends on initDataManager, so nothing that calls a getter may run
        // before it.
        initEmpty();
        initDataManager();
        initNetwork();
        initHooks();
        initTracking();
        initRealm();
        initCrashReporting();
        initFacebook();
        FeedViewState.init(this);
        SoundPlayer.getInstance(this);
        HttpHelper.initClient();

        configureChat();
    }

    private void configureChat() {
        // Chat is initialised before its config is read. The listener set at the end sends each
        // tapped chat item to openChatOrLogin.
        Qiscus.init(this, "YOUR_CHAT_APP_ID");
        Qiscus.getChatConfig()
                .setTitleColor(R.color.white)
                .setStatusBarColor(R.color.primary_dark)
                .setToolbarColor(R.color.primary)
                .setBackgroundColor(R.color.text_gray_ultra_light)
                .setEmoticonIcon(R.drawable.ic_new_emoticon)
                .setAttachmentIcon(R.drawable.ic_new_attachment)
                .setSendIcon(R.drawable.ic_send_chat)
                .setLinkColor(R.color.yellow_link)
                .setRightBubbleColor(R.color.right_bubble)
                .setRightTextColor(R.color.white)
                .setLeftTextColor(R.color.white)
                .setLeftBubbleColor(R.color.left_bubble)
                .setRightSecondaryColor(R.color.txt_secondary_content_chat)
                .setLeftSecondaryColor(R.color.txt_secondary_content_chat)
                .setLeftPrimaryColor(R.color.txt_primary_content_chat)
                .setWelcomeIcon(R.drawable.ic_welcome_conversation)
                .setOptions(new QiscusMentionConfig().setEnabled(true))
                .setEnabled(true)
                .setTypingEnabled(true)
                .setLogo(R.drawable.ic_qlue_white)
                .setLogoSmall(R.drawable.ic_qlue_white)
                .setListener(QlueApp::openChatOrLogin);
    }

    private void initEmpty() {}
    
    private void initDataManager() {
        // Built before the other init steps, since initRealm and every getter read it.
        dataManager = ComponentFactory.buildAppComponent(this);
        //for injecting directly into the object that calls buildAppComponent
        dataManager.inject(this);
    }
    
    /**
     * Builds the cache store with no encryption and no caching mode. When the store calls back,
     * fetchAdConfig starts the ad config service and ignores the flag it is passed.
     */
    private void initNetwork() {
        // Build CacheStore
        CacheStore.with(this)
            .setEncryption(SecureStoreConfig.Encryption.NO_ENCRYPTION)
            .setSecureStoreConfig(SecureStoreConfig.create(this))
            .setCacheMode(CacheMode.NONE)
            .enableLogs()
            .setExecutor(IoScheduler.getInstance())
            .setCallback(this::fetchAdConfig)
            .build();
    }

    /** Bridge for QlueAppBooleanCallback: the CacheStore callback of initNetwork. */
    public static void fetchAdConfig(QlueApp app, Boolean flushed) {
        // A static route to the instance method, for callers that hold the app and the flag
        // separately.
        app.fetchAdConfig(flushed);
    }

    private void fetchAdConfig(@SuppressWarnings("UnusedParameters") Boolean flushed) {
        FetchAdConfigService.start(this);
    }

    private void initHooks() {}
    
    private void initTracking() {
        InitBuilder.newBuilder(this)
                .setDebugEnabled(false)
                .setLogEnabled(false)
                .setForegroundEnabled(true)
                .setLogTag("sampleapp")
                .initialize();
    }
            
    private void initCrashReporting() {
        CrashReporter.install(this, new Crashlytics());
    }
    
    /**
     * With deleteRealmIfMigrationNeeded, a schema change drops the whole local database instead of
     * migrating it, so anything kept in Realm, queued forum posts included, can be lost on
     * upgrade.
     */
    private void initRealm() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
                .deleteRealmIfMigrationNeeded()
                .build());
        
        // Clear cached posts in the background
        Realm realm = getDataManager().getRealm();
        // Runs in a background transaction. Posts are wiped on every process start, so they act
        // only as a per-run cache. Queued forum posts are kept until they are uploaded.
        realm.executeTransactionAsync(r -> r.where(Post.class).findAll().deleteAllFromRealm());
    }

    /** Bridge for QlueAppRealmTransaction: the cached-post wipe of initRealm. */
    /** Queues a forum post (title, photos, text) in Realm for ForumPostService to upload. */
    public void prepareForumPost(String title, java.util.List<android.graphics.Bitmap> images, String text) {
        // The transaction is opened and committed here on the calling thread; the post is saved
        // with the last known location from prefs.
        Realm realm = getRealm();
        realm.beginTransaction();
        unnamed.ForumPostStorage.saveForumPost(realm, title, images, text, AppPrefs.getLastLocation(), null, null, false);
        realm.commitTransaction();
    }

    /**
     * Unlike the startup wipe, this deletes ForumPost rows as well as Post rows.
     */
    public static void applyRealm(Realm realm) {
        deleteCachedPosts(realm);
    }

    private static void deleteCachedPosts(Realm realm) {
        // Queued forum posts are deleted here as well, so any that were not yet uploaded are lost
        // when this runs.
        realm.where(ForumPost.class).findAll().deleteAllFromRealm();
        realm.where(Post.class).findAll().deleteAllFromRealm();
    }

    private void initFacebook() {
        FacebookFriend[] permissions = {
                FacebookFriend.USER_BIRTHDAY,
                FacebookFriend.USER_ABOUT_ME,
                FacebookFriend.EMAIL,
                FacebookFriend.PUBLISH_ACTION,
                FacebookFriend.USER_ABOUT_ME,
                FacebookFriend.READ_CUSTOM_FRIENDLISTS,
                FacebookFriend.USER_FRIENDS,
                FacebookFriend.USER_BIRTHDAY
        };
        // NATIVE_WITH_FALLBACK tries the installed Facebook app first and falls back to web login
        // when the app is missing.
        LoginManager.init(new LoginConfig.Builder()
                .setAppId("YOUR_FACEBOOK_APP_ID")
                .setAppName("sampleapp")
                .setPermissions(permissions)
                .setEnabled(true)
                .setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
                .build());
    }

    public void registerForPush() {
        // Same as registerGcm with show set to true.
        registerGcm(true);
    }

    public void registerGcm(final boolean show) {
        // The registration task starts only when a uid is stored; otherwise the call does nothing.
        if (AppPrefs.getUid() != null) {
            new GcmRegistrationTask(this, show).execute();
        }
    }

    /**
     * Each call creates a new PushRegistrar from the application context.
     */
    void register(String registrationId) {
        PushRegistrar.create(getApplicationContext()).register(registrationId);
    }

    void registerAndShow(String registrationId, boolean show) {
        PushRegistrar.create(getApplicationContext()).registerAndShow(registrationId,show);
    }

    /**
     * Ends the signed-in user's session in the app: this device stops getting the user's pushes
     * and the user's cached posts are dropped. Called on logout, before the prefs are cleared.
     */
    public void clearUserSession() {
        // unregisterGcm reads the uid at the moment it is called, so this must run before the
        // prefs are cleared or no unregistration takes place. Both steps run in the background, so
        // this method returns before either one ends.
        unregisterGcm();
        getRealm().executeTransactionAsync(QlueApp::deleteCachedPosts);
    }

    public void unregisterGcm() {
        if (AppPrefs.getUid() != null) {
            // Runs on an AsyncTask because unregister makes a blocking network call; an
            // IOException is logged and then dropped.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                    try {
                        gcm.unregister();
                    } catch (IOException e) {
                        Logger.logThrowable(e);
                    }
                    return null;
                }
            }.execute();
        }
    }

    /** Bridge for QlueAppStartup: the chat notification listener below. */
    public static void handleStartup(Context context, QiscusComment item) {
        openChatOrLogin(context, item);
    }

    private static void openChatOrLogin(Context context, QiscusComment item) {
        UserProfile3 profile = AppPrefs.getProfile();
        // A stored profile counts as signed in; the chat is opened with the comment sender's
        // email.
        if (profile != null)
            ChatHelper.startChatByUserId(context, item.getSenderEmail());
        else
            LoginAct.start(context);
    }
}
