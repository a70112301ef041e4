package unnamed;

import android.os.SystemClock;

/**
 * Notes when one of the app's screens last went to the background (its onPause), in
 * milliseconds of uptime.
 */
public final class PauseHelper {
    private static long lastPausedAt;

    private PauseHelper() {}

    public static void onPause() {
        lastPausedAt = SystemClock.elapsedRealtime();
    }
}
