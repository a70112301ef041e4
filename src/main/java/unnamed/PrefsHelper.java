/*
 * Opens the private SharedPreferences file named by a PrefKey, and lets a TokenStore save itself
 * to that file or load itself from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static PrefsReader create(Context context, PrefKey key) {
        return new PrefsReader(context, key);
    }

    public static class PrefsReader {

        private SharedPreferences prefs;

        private int lastValue = -1;

        public PrefsReader(Context context, PrefKey key) {
            prefs = context.getSharedPreferences(key.getKey(), Context.MODE_PRIVATE);
        }

        /**
         * Delegates writing to the store. Any exception is printed and swallowed, so the caller is
         * not told of a failure.
         */
        public void apply(TokenStore store) {
            try {
                store.save(prefs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Creates the store by reflection, so dataType needs an accessible no-argument constructor
         * and must implement TokenStore. Any failure, including a bad cast, is logged and yields
         * null.
         */
        public TokenStore read(Class<?> dataType) {
            try {
                TokenStore store = (TokenStore) dataType.newInstance();
                return store.load(prefs);
            } catch (Exception e) {
                Logger.logThrowable(e);
                return null;
            }
        }
    }

}
