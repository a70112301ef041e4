package unnamed;

import rx.functions.Action1;
import android.hardware.Camera;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentCameraConsumer implements Action1 {
    private final CameraFragment fragment;

    private CameraFragmentCameraConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CameraFragment fragment) {
        return new CameraFragmentCameraConsumer(fragment);
    }

    @Override
    public void call(Object camera) {
        // camera must be a Camera or null; any other type throws ClassCastException before
        // relayStartPreviewOnUi runs.
        CameraFragment.relayStartPreviewOnUi(fragment, (Camera) camera);
    }
}
