package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the app's screens from their creation on, each with whether it is started (between
 * onStart and onStop); a screen drops out once it is no longer referenced.
 */
public final class ActivityTracker {
    private static final Map<Activity, Boolean> screens = new WeakHashMap<>();

    private ActivityTracker() {}

    public static synchronized void register(Activity activity) {
        screens.put(activity, false);
    }

    public static synchronized void setActive(Activity activity, boolean active) {
        screens.put(activity, active);
    }
}
