/*
 * Null-safe emptiness check and string formatting under the device's default locale.
 */
package unnamed;

import java.util.Locale;

public class StringUtils {

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static String format(String template, Object... args) {
        // The default locale decides separators, e.g. "%.1f" of 1.5 may give "1,5".
        return String.format(Locale.getDefault(), template, args);
    }
}
