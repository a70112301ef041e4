package unnamed;

import android.content.SharedPreferences;

/**
 * A value PrefsHelper keeps in its own preferences file: it writes itself there and reads itself
 * back (load gives null when nothing is stored).
 */
public interface TokenStore {

    void save(SharedPreferences prefs);

    TokenStore load(SharedPreferences prefs);
}
