/*
 * Single shared Camera.AutoFocusCallback: getInstance always returns the same object, and
 * onAutoFocus forwards the focus result and camera unchanged to CameraPreview.cancelFocus.
 */
package unnamed;

import android.hardware.Camera;

import org.evriro.android.features.camera.CameraPreview;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    private static final AutoFocusListener instance = new AutoFocusListener();

    private AutoFocusListener() {
    }

    public static Camera.AutoFocusCallback getInstance() {
        return instance;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraPreview.cancelFocus(success, camera);
    }
}
