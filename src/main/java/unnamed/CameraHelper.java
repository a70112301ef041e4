/*
 * Stateless helpers for the android.hardware.Camera API. They pick a preview size by aspect ratio
 * and height, pick the widest roughly 4:3 picture size up to 1280 pixels wide, convert the
 * display's Surface rotation to degrees, and release a camera on a new thread before running a
 * follow-up task.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraHelper {

    public static Camera.Size getOptimalPreviewSize(Camera.Parameters params, int width, int height) {
        return selectPreviewSize(params.getSupportedPreviewSizes(), width, height);
    }

    public static Camera.Size getOptimalPictureSize(Camera.Parameters params, final ErrorCallback errorCallback) {
        return selectPictureSize(params.getSupportedPictureSizes(), 1280, errorCallback);
    }

    private static Camera.Size selectPictureSize(List<Camera.Size> supportedSizes, int width, final ErrorCallback errorCallback) {
        Camera.Size bestSize = null;
        for (Camera.Size size : supportedSizes) {
            // The ratio test uses integer division, so it is approximate. For 1280x960, 320 == 320
            // and the size passes; for 1920x1080, 480 != 360 and it fails.
            boolean isDesiredRatio = (size.width / 4) == (size.height / 3);
            boolean isBetterSize = (bestSize == null || size.width > bestSize.width);
            boolean isInBounds = size.width <= width;
            if (isDesiredRatio && isInBounds && isBetterSize) {
                bestSize = size;
            }
        }
        // No size passed all three tests. The error is reported only if a callback was given, and
        // then the first supported size is used; an empty list makes get(0) throw.
        if (bestSize == null) {
            if (errorCallback != null) errorCallback.onError(new NullPointerException("null best size"));
            bestSize = supportedSizes.get(0);
        }
        return bestSize;
    }

    private static Camera.Size selectPreviewSize(List<Camera.Size> supportedSizes, int viewWidth, int viewHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        // This is height over width, but below it is compared with each size's width over height.
        // A 1080x1920 portrait view gives about 1.78, which a 1920x1080 size matches.
        double targetRatio = (double) viewHeight / viewWidth;

        if (supportedSizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = viewHeight;

        for (Camera.Size size : supportedSizes) {
            double ratio = (double) size.width / size.height;
            // Sizes more than 0.1 off the target ratio are skipped. Among the rest, the height
            // closest to viewHeight wins; on a tie the first size stays, because the test is
            // strict.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // No size was within tolerance, so all sizes are searched again by height alone; an empty
        // list still yields null.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }


    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    public static void releaseCameraAsync(final Camera camera, final Runnable runnable) {
        // Returns at once. The release and the runnable both execute on the new thread, not the
        // caller's.
        new Thread(() -> releaseCameraAndRun(camera, runnable)).start();
    }

    /**
     * Exceptions from release are swallowed, so runnable still runs. A null camera skips only the
     * release, and runnable itself must not be null.
     */
    static void releaseCameraAndRun(Camera camera, Runnable runnable) {
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
            }
        }
        runnable.run();
    }
}
