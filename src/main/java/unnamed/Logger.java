/*
 * Static wrapper over android.util.Log with one configurable tag and an on/off switch; until init
 * runs it logs under "AndroidCommon" and is enabled.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static String tag = "AndroidCommon";
    private static boolean enabled = true;

    public static void init(String tag, boolean enabled) {
        Logger.tag = tag;
        Logger.enabled = enabled;
    }

    public static void log(int logType, String message) {
        logWithTag(logType, message, null);
    }

    public static void logThrowable(Throwable t) {
        if (t != null) {
            logWithTag(Log.ERROR, t.toString(), null);
            // The stack trace is printed even when logging is disabled, because only logWithTag
            // checks the switch.
            printStackTrace(t);
        }
    }

    private static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }

    public static void logWithTag(int logType, String message, String classMethod) {
        if (!enabled) return;

        if (message != null) {
            classMethod = classMethod != null ? classMethod : "";
            // Blank or whitespace-only messages are logged as "Data Empty"; a null message logs
            // nothing.
            message = message.trim().length() != 0 ? message : "Data Empty";

            // Only DEBUG, ERROR, INFO and WARN are handled; other levels such as VERBOSE are
            // silently dropped.
            if (logType == Log.DEBUG) {
                // The suffix is appended directly to the tag, e.g. tag "App" with ".load" gives
                // "App.load"; with a null suffix the tag stays "App".
                Log.d(tag + classMethod, message);
            } else if (logType == Log.ERROR) {
                Log.e(tag + classMethod, message);
            } else if (logType == Log.INFO) {
                Log.i(tag + classMethod, message);
            } else if (logType == Log.WARN) {
                Log.w(tag + classMethod, message);
            }
        }
    }
}
