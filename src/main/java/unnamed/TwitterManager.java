/*
 * Keeps one Twitter client for the whole process. It is created with the consumer credentials and,
 * when preferences already hold an access token, comes back signed in. Signing in runs in two
 * steps. login fetches a request token on a worker thread and shows Twitter's page in a dialog.
 * TwitterAuthListener catches the redirect to CALLBACK_URL and calls finishLogin, which trades the
 * verifier for an access token on another worker thread and stores it. Each network call runs off
 * the main thread, and every callback is posted back to it through mainHandler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * The app's Twitter session: signs the user in through Twitter's OAuth page in a dialog, keeps the
 * access token in preferences (PrefKey.TwitterData) and hands out the signed-in Twitter client.
 */
public class TwitterManager {
    static final String CALLBACK_URL = "http://twitter-callback.example/";
    private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static TwitterManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Twitter twitter;
    /**
     * Not final, because each getInstance call swaps in the calling screen and clearContext nulls
     * it. Login steps copy it into a local before starting their thread.
     */
    private Context context;

    private TwitterManager(Context context) {
        this.context = context;
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
        // Restores a stored token so getTwitter works after a restart without signing in again.
        TwitterTokenStore store = readToken();
        if (store != null) {
            twitter.setOAuthAccessToken(new AccessToken(store.getToken(), store.getSecret()));
        }
    }

    /** The shared manager, now working for the given screen (its context shows the login dialog). */
    public static TwitterManager getInstance(Context context) {
        if (instance == null) {
            instance = new TwitterManager(context);
        }
        // Set on every call, not only on creation, so the login dialog opens on the screen that
        // asked last.
        instance.context = context;
        return instance;
    }

    /**
     * Reads preferences each time, so it turns true as soon as finishLogin has stored a token.
     */
    public boolean isAuthenticated() {
        return readToken() != null;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    /** Lets go of the screen once it is destroyed. */
    public void clearContext() {
        context = null;
    }

    /** Asks Twitter for a request token, then shows its sign-in page in a dialog. */
    public void login(final TwitterAuthListener.Callback callback) {
        // Captured now, so the dialog opens on the screen that started the login even if the
        // shared context changes while the request runs.
        final Context screen = context;
        // Twitter4j's token calls block on the network, which Android forbids on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final RequestToken requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the main thread because a dialog can only be created and
                            // shown there.
                            showLoginDialog(screen, requestToken, callback);
                        }
                    });
                } catch (final TwitterException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Passes null because no dialog has been shown yet at this point.
                            callback.onError(e.getMessage(), null);
                        }
                    });
                }
            }
        }).start();
    }

    private void showLoginDialog(Context screen, RequestToken requestToken, final TwitterAuthListener.Callback callback) {
        Dialog dialog = new Dialog(screen);
        WebView webView = new WebView(screen);
        // The client is set before loadUrl, so even the first redirect to the callback URL is
        // caught.
        webView.setWebViewClient(new TwitterAuthListener(this, requestToken, dialog, callback));
        dialog.setContentView(webView);
        // Backing out of the dialog reports onCancel. TwitterAuthListener removes this listener
        // before dismissing, so a finished login does not also report a cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callback.onCancel();
            }
        });
        dialog.show();
        webView.loadUrl(requestToken.getAuthenticationURL());
    }

    /** Trades the verifier for an access token, stores it and reports the signed-in screen name. */
    void finishLogin(final RequestToken requestToken, final String verifier, final Dialog dialog,
            final TwitterAuthListener.Callback callback) {
        // Uses the same copied-context approach as login, so the write to preferences still has a
        // context if clearContext runs meanwhile.
        final Context screen = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final AccessToken token = twitter.getOAuthAccessToken(requestToken, verifier);
                    // Stored before onSuccess is posted, so isAuthenticated already returns true
                    // inside the callback.
                    PrefsHelper.create(screen, PrefKey.TwitterData)
                            .apply(new TwitterTokenStore(token.getToken(), token.getTokenSecret()));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(token.getScreenName(), dialog);
                        }
                    });
                } catch (final TwitterException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e.getMessage(), dialog);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Gives null when no complete token pair is stored, per TwitterTokenStore.load.
     */
    private TwitterTokenStore readToken() {
        return (TwitterTokenStore) PrefsHelper.create(context, PrefKey.TwitterData).read(TwitterTokenStore.class);
    }
}
