/*
 * Decides whether up navigation should navigate directly instead of recreating the back stack,
 * using a flag the launching intent can set under UP_KEY.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;

import org.evriro.android.ui.activities.MainActivity;

public class UpNavigationHelper {
    public static final String UP_KEY = UpNavigationHelper.class.getSimpleName() + "_UP";

    public static boolean shouldNavigateUp(Activity activity, Intent upIntent) {
        Bundle data = activity.getIntent().getExtras();
        boolean isDirectUp = data != null && data.getBoolean(UP_KEY);
        String mainActivityName = MainActivity.class.getName();
        boolean shouldNavigateUpIfalreadyInTask = upIntent.getComponent().getClassName().equals(mainActivityName);
        // && binds tighter than ||: true when the up target is MainActivity and the flag is set,
        // or when NavUtils says the task must be recreated.
        return shouldNavigateUpIfalreadyInTask && isDirectUp || NavUtils.shouldUpRecreateTask(activity, upIntent);
    }
}
