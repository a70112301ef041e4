package com.qiscus.sdk;

import android.content.Context;

import com.qiscus.sdk.data.local.QiscusDataStore;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.remote.QiscusApi;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Stand-in for the Qiscus chat SDK's entry point: the app and its signed-in chat user, and builders
 * of one-to-one rooms, groups and channels over QiscusApi. Setting up a user needs no
 * server and completes before save returns. The chat config is filled in by the app after init.
 */
public class Qiscus {
    private static Context appContext;
    private static String appId;
    private static QiscusAccount account;
    private static final QiscusChatConfig chatConfig = new QiscusChatConfig();

    public static void init(Context context, String qiscusAppId) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = qiscusAppId;
    }

    public static Context getApps() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static QiscusChatConfig getChatConfig() {
        return chatConfig;
    }

    /** The FileProvider authority under which attachments are shared. */
    public static String getProviderAuthorities() {
        return appContext.getPackageName() + ".qiscus.sdk.provider";
    }

    public static QiscusDataStore getDataStore() {
        return new QiscusDataStore(new File(appContext.getCacheDir(), "qiscus"));
    }

    public static SetUserBuilder setUser(String userId, String userKey) {
        return new SetUserBuilder(userId, userKey);
    }

    public static boolean hasSetupUser() {
        return account != null;
    }

    public static QiscusAccount getQiscusAccount() {
        return account;
    }

    /**
     * Here only the account is dropped; the real SDK also clears the user's stored chat data.
     */
    public static void clearUser() {
        account = null;
    }

    public static RoomBuilder buildChatRoomWith(final String userId) {
        return new RoomBuilder() {
            @Override
            public Observable<QiscusChatRoom> build() {
                return QiscusApi.getInstance().getChatRoom(userId, title, avatarUrl);
            }
        };
    }

    public static RoomBuilder buildGroupChatRoom(final String name, final List<String> userIds) {
        return new RoomBuilder() {
            @Override
            public Observable<QiscusChatRoom> build() {
                return QiscusApi.getInstance().createGroupChatRoom(title != null ? title : name, userIds, avatarUrl);
            }
        };
    }

    /** The channel known by uniqueId; the signed-in user joins it. */
    public static RoomBuilder buildGroupChatRoomWith(final String uniqueId) {
        return new RoomBuilder() {
            @Override
            public Observable<QiscusChatRoom> build() {
                return QiscusApi.getInstance().getGroupChatRoom(uniqueId, title, avatarUrl);
            }
        };
    }

    public interface SetUserListener {
        void onSuccess(QiscusAccount qiscusAccount);

        void onError(Throwable throwable);
    }

    public static class SetUserBuilder {
        private final String userId;
        private final String userKey;
        private String username;
        private String avatarUrl;

        SetUserBuilder(String userId, String userKey) {
            this.userId = userId;
            this.userKey = userKey;
        }

        public SetUserBuilder withUsername(String username) {
            this.username = username;
            return this;
        }

        public SetUserBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Here the user is set up on the device alone, with no server check of the id or key, and
         * the listener is called before save returns; the real SDK signs the user in against the
         * Qiscus server and answers the listener later.
         */
        public void save(SetUserListener listener) {
            if (appContext == null) {
                listener.onError(new IllegalStateException("Qiscus.init has not been called"));
            } else if (userId == null || userId.isEmpty() || userKey == null || userKey.isEmpty()) {
                listener.onError(new IllegalArgumentException("user id and key are required"));
            } else {
                account = new QiscusAccount(userId, username != null ? username : userId, avatarUrl);
                listener.onSuccess(account);
            }
        }
    }

    /** Room options; build() gives the room once subscribed. */
    public abstract static class RoomBuilder {
        protected String title;
        protected String avatarUrl;

        public RoomBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public RoomBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public abstract Observable<QiscusChatRoom> build();
    }
}
