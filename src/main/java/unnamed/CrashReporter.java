package unnamed;

import android.content.Context;

/**
 * Installs the crash reporting kits: an uncaught exception is reported through the app's logger
 * before the previous handler (normally the one that ends the process) gets it.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void install(Context context, Object... kits) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Logger.logThrowable(error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
