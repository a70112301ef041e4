/*
 * Shared MediaRecorder.OnInfoListener returned by getInstance. It passes each recorder info event,
 * with its what and extra codes, straight to CameraFragment.relayRecorderInfo.
 */
package unnamed;

import android.media.MediaRecorder;

import org.evriro.android.features.camera.CameraFragment;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    private static final RecorderInfoListener instance = new RecorderInfoListener();

    private RecorderInfoListener() {
    }

    public static MediaRecorder.OnInfoListener getInstance() {
        return instance;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        CameraFragment.relayRecorderInfo(mediaRecorder, what, extra);
    }
}
