package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import rx.Scheduler;
import rx.functions.Action1;

/**
 * App-wide store over the storage SecureStoreConfig names. build() opens the storage on the given
 * scheduler and then tells the callback whether that worked.
 */
public final class CacheStore {

    private static CacheStore store;

    private final SharedPreferences prefs;
    private final CacheMode cacheMode;

    private CacheStore(SharedPreferences prefs, CacheMode cacheMode) {
        this.prefs = prefs;
        this.cacheMode = cacheMode;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the store's settings; build() opens it. */
    public static final class Builder {
        private final Context context;
        private SecureStoreConfig.Encryption encryption = SecureStoreConfig.Encryption.NO_ENCRYPTION;
        private SecureStoreConfig config;
        private CacheMode cacheMode = CacheMode.NONE;
        private boolean logs;
        private Scheduler executor;
        private Action1<Boolean> callback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setEncryption(SecureStoreConfig.Encryption encryption) {
            this.encryption = encryption;
            return this;
        }

        public Builder setSecureStoreConfig(SecureStoreConfig config) {
            this.config = config;
            return this;
        }

        public Builder setCacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public Builder enableLogs() {
            this.logs = true;
            return this;
        }

        public Builder setExecutor(Scheduler executor) {
            this.executor = executor;
            return this;
        }

        public Builder setCallback(Action1<Boolean> callback) {
            this.callback = callback;
            return this;
        }

        public void build() {
            final SecureStoreConfig storage = config != null ? config : SecureStoreConfig.create(context);
            executor.createWorker().schedule(() -> {
                boolean ok;
                try {
                    SharedPreferences prefs = storage.open();
                    prefs.getAll();
                    store = new CacheStore(prefs, cacheMode);
                    ok = true;
                } catch (RuntimeException e) {
                    Logger.logThrowable(e);
                    ok = false;
                }
                if (logs) {
                    Logger.log(Log.DEBUG, "CacheStore opened: " + ok + ", encryption " + encryption);
                }
                if (callback != null) {
                    callback.call(ok);
                }
            });
        }
    }
}
