/*
 * Finds the writing script of a Locale by calling the hidden libcore.icu.ICU class through
 * reflection, first adding likely subtags so that a locale with no explicit script can still yield
 * one. The static block picks method signatures by platform level: from Lollipop a Locale-taking
 * addLikelySubtags, before it String-taking getScript and addLikelySubtags. getScript then follows
 * the matching branch.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleScriptUtil {

    /**
     * Set only before Lollipop; it stays null on Lollipop and later, and when the lookup fails.
     */
    private static Method getScriptMethod;
    private static Method addLikelySubtaskMethod;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Class<?> clsICU = Class.forName("libcore.icu.ICU");
                addLikelySubtaskMethod = clsICU.getMethod("addLikelySubtags",
                        Locale.class);
            } catch (Exception e) { // including ClassNotFoundException
                // From Lollipop a missing method is fatal: the exception fails class
                // initialization, so every later use of this class throws.
                throw new IllegalStateException(e);
            }
        } else {
            Class<?> clsICU;
            try {
                clsICU = Class.forName("libcore.icu.ICU");
                if (clsICU != null) {
                    getScriptMethod = clsICU.getMethod("getScript", new Class[]{String.class});
                    addLikelySubtaskMethod = clsICU.getMethod("addLikelySubtags",
                            new Class[]{String.class});
                }
            } catch (Exception e) { //including ClassNotFoundException
                // Before Lollipop a failed lookup is tolerated: both methods stay null, and
                // getScript then returns null.
                getScriptMethod = null;
                addLikelySubtaskMethod = null;
                Log.w("ICUCompat", e);
            }
        }
    }

    public static String getScript(Locale loc) {
        String script = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The null receiver relies on addLikelySubtags being static.
                Locale localeWithSubtags = (Locale) addLikelySubtaskMethod.invoke(null, loc);
                script = localeWithSubtags.getScript();
            } catch (InvocationTargetException e) {
                Log.w("ICUCompat", e);
            } catch (IllegalAccessException e) {
                Log.w("ICUCompat", e);
            }
            if (script == null) {
                // Reached when reflection failed; the locale's own script is used, without subtag
                // expansion.
                script = loc.getScript();
            }
        } else {
            String localeWithSubtags = addLikelySubtags(loc);
            if (localeWithSubtags != null) {
                script = getScriptFromTag(localeWithSubtags);
            }
        }
        return script;
    }

    private static String getScriptFromTag(String localeWithSubtags) {
        try {
            // With no method found, the result is null.
            if (getScriptMethod != null) {
                Object result = getScriptMethod.invoke(null, new Object[]{localeWithSubtags});
                return (String) result;
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }
        return null;
    }

    private static String addLikelySubtags(Locale locale) {
        // Starts from the unexpanded tag, so a missing method or a failed call returns the plain
        // tag instead of null.
        String localeWithSubtags = locale.toString();
        try {
            if (addLikelySubtaskMethod != null) {
                localeWithSubtags = (String) addLikelySubtaskMethod.invoke(null,
                        new Object[]{localeWithSubtags});
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }
        return localeWithSubtags;
    }
}
