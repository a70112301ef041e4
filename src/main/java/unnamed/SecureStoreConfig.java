package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where CacheStore keeps its entries: a private preferences file of the app.
 */
public class SecureStoreConfig {

    /** Whether entries are encrypted before they are written. */
    public enum Encryption {
        NO_ENCRYPTION
    }

    private final Context context;

    private SecureStoreConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SecureStoreConfig create(Context context) {
        return new SecureStoreConfig(context);
    }

    SharedPreferences open() {
        return context.getSharedPreferences("secure_store", Context.MODE_PRIVATE);
    }
}
