package unnamed;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Before the photo picker opens: true when the photos may be read, otherwise asks the user for
 * the storage permission and returns false.
 */
public final class PermissionChecker {
    private static final int REQUEST_READ_STORAGE = 1;

    private PermissionChecker() {
    }

    public static boolean check(Activity activity) {
        if (PermissionUtils.isGranted(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        return false;
    }
}
