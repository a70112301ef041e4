package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import twitter4j.auth.RequestToken;

/**
 * Watches Twitter's sign-in page in the login dialog: when Twitter redirects to the callback URL,
 * the verifier it carries is handed to TwitterManager to finish the login.
 */
public class TwitterAuthListener extends WebViewClient {

    /** Told how a Twitter login ended; the dialog is the login dialog, already dismissed. */
    public interface Callback {
        void onSuccess(String resultMsg, Dialog dialog);

        void onError(String failMsg, Dialog dialog);

        void onCancel();
    }

    private final TwitterManager manager;
    private final RequestToken requestToken;
    private final Dialog dialog;
    private final Callback callback;

    TwitterAuthListener(TwitterManager manager, RequestToken requestToken, Dialog dialog, Callback callback) {
        this.manager = manager;
        this.requestToken = requestToken;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(TwitterManager.CALLBACK_URL)) {
            return false;
        }
        dialog.setOnCancelListener(null);
        dialog.dismiss();
        String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
        if (verifier == null) {
            callback.onError("Twitter sign-in was denied", dialog);
        } else {
            manager.finishLogin(requestToken, verifier, dialog, callback);
        }
        return true;
    }
}
