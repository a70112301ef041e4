package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * Whether an activity can still take UI work, so late async results can skip dead screens.
 */
public final class ActivityUtils {

    private ActivityUtils() {}

    /** False for a null, finishing or destroyed activity. */
    public static boolean isActive(Activity activity) {
        if (activity == null || activity.isFinishing()) return false;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isActive(activity);
    }
}
