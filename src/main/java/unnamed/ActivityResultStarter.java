/*
 * Wraps an Activity or a framework or support Fragment so callers can start an activity for a
 * result without knowing which host they hold; the public factory accepts only an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

public class ActivityResultStarter {
    private Object target;

    private ActivityResultStarter(Object target) {
        this.target = target;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Dispatch follows the runtime type of target; a target matching none of the three types
        // starts nothing and raises no error.
        if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(intent, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(intent, requestCode);
        } else if (target instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) target).startActivityForResult(intent, requestCode);
        }
    }

    public static ActivityResultStarter of(Activity activity) {
        return new ActivityResultStarter(activity);
    }
}
