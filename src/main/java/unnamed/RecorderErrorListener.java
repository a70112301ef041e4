/*
 * Shared MediaRecorder.OnErrorListener returned by getInstance. It passes each recorder error,
 * with its what and extra codes, straight to CameraFragment.relayRecorderError.
 */
package unnamed;

import android.media.MediaRecorder;

import org.evriro.android.features.camera.CameraFragment;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    private static final RecorderErrorListener instance = new RecorderErrorListener();

    private RecorderErrorListener() {
    }

    public static MediaRecorder.OnErrorListener getInstance() {
        return instance;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        CameraFragment.relayRecorderError(mediaRecorder, what, extra);
    }
}
