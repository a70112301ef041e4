package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The fixed files that a photo or video taken for a post is written to (by the camera screen or
 * the system camera) and read back from, and their URIs for the capture intent.
 */
public class FileHelper {

    private static File dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static File getImageFile(Context context) {
        return new File(dir(context, Environment.DIRECTORY_PICTURES), "capture.jpg");
    }

    public static File getVideoFile(Context context) {
        return new File(dir(context, Environment.DIRECTORY_MOVIES), "capture.mp4");
    }

    public static File getCaptureFile(Context context) {
        return getImageFile(context);
    }

    public static File createTempFile(Context context) {
        return getImageFile(context);
    }

    public static Uri getCaptureUri(Context context) {
        return Uri.fromFile(getImageFile(context));
    }

    public static Uri createImageUri(Context context) {
        return getCaptureUri(context);
    }

    public static Uri getOutputUri(Context context) {
        return getCaptureUri(context);
    }
}
