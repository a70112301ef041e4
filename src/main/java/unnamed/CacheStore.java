package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import rx.Scheduler;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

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

    /**
     * The value stored under key (kept as its class name and Gson JSON), or defVal when the store
     * is not open yet or holds nothing under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defVal) {
        String entry = store == null ? null : store.prefs.getString(key, null);
        if (entry == null) {
            return defVal;
        }
        int sep = entry.indexOf(':');
        try {
            return (T) new Gson().fromJson(entry.substring(sep + 1), Class.forName(entry.substring(0, sep)));
        } catch (ClassNotFoundException e) {
            return defVal;
        }
    }

    /**
     * A write of value under key (a null value removes the key), made when start() is called, on
     * the scheduler runOn names; it is dropped when the store is not open by then.
     */
    public static Write put(String key, Object value) {
        return new Write(key, value);
    }

    /** One pending write; it runs on the calling thread unless runOn names a scheduler. */
    public static final class Write {
        private final String key;
        private final Object value;
        private Scheduler scheduler = Schedulers.immediate();

        private Write(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Write runOn(Scheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public void start() {
            final Scheduler.Worker worker = scheduler.createWorker();
            worker.schedule(() -> {
                final CacheStore current = store;
                if (current == null) {
                    worker.unsubscribe();
                    return;
                }
                SharedPreferences.Editor editor = current.prefs.edit();
                (value == null ? editor.remove(key)
                        : editor.putString(key, value.getClass().getName() + ":" + new Gson().toJson(value))).apply();
                worker.unsubscribe();
            });
        }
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
