package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import org.evriro.android.model.realm.NotificationRealm;
import org.evriro.android.ui.activities.QlueApp;

import rx.Observable;

/**
 * Helpers of GcmIntentService: stores a push payload as a NotificationRealm, deletes stored rows,
 * decides whether a row is shown, and builds its text and large icon. The text is userComment, or
 * userCommentInd when the app language is Indonesia; for chat (type 16) it is the sender and the
 * message of the ChatMessage JSON in userComment.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /** Parses the payload, stores it in realm, and emits it. */
    public static Observable<NotificationRealm> buildPayloadObservable(final Realm realm, final String payload) {
        return Observable.fromCallable(new Callable<NotificationRealm>() {
            @Override
            public NotificationRealm call() {
                final NotificationRealm n = QlueApp.getInstance().getGson().fromJson(payload, NotificationRealm.class);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        r.insert(n);
                    }
                });
                return n;
            }
        });
    }

    /** Removes the stored rows with this id. */
    public static void deleteNotification(final String id) {
        Realm realm = QlueApp.getInstance().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.where(NotificationRealm.class).equalTo("id", id).findAll().deleteAllFromRealm();
            }
        });
    }

    /** Shown only to a logged-in user, and never for the user's own actions. */
    public static boolean isValid(NotificationRealm n) {
        return AppPrefs.isLoggedIn() && !TextUtils.equals(n.getUserId(), AppPrefs.getUid());
    }

    /** Types 21 (mention in a post) and 22 (mention in a forum). */
    public static boolean isMentionType(String type) {
        return "21".equals(type) || "22".equals(type);
    }

    public static String getPlainMessage(Gson gson, NotificationRealm n) {
        if ("16".equals(n.getType())) {
            ChatMessage m = gson.fromJson(n.getUserComment(), ChatMessage.class);
            return m == null || TextUtils.isEmpty(m.getMessage()) ? null : m.getUsername() + ": " + m.getMessage();
        }
        return "Indonesia".equals(AppPrefs.getSelectedLang()) && !TextUtils.isEmpty(n.getUserCommentInd())
                ? n.getUserCommentInd() : n.getUserComment();
    }

    /** The plain message, with a chat message's markup and emoticons drawn. */
    public static CharSequence getMessage(Context context, Gson gson, NotificationRealm n) {
        if ("16".equals(n.getType())) {
            ChatMessage m = gson.fromJson(n.getUserComment(), ChatMessage.class);
            SpannableStringBuilder text = m == null ? null : m.getSpannedMessage(context);
            if (text != null) {
                return text.insert(0, m.getUsername() + ": ");
            }
        }
        return getPlainMessage(gson, n);
    }

    /** The actor's avatar, or null when there is none or it cannot be loaded. */
    public static Bitmap loadLargeIcon(Context context, NotificationRealm n) {
        if (TextUtils.isEmpty(n.getAvatar())) {
            return null;
        }
        try (InputStream in = new URL(n.getAvatar()).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return null;
        }
    }
}
