package unnamed;

import rx.functions.Action1;
import android.hardware.Camera;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentPreviewConsumer implements Action1 {
    private final CameraFragment fragment;

    private CameraFragmentPreviewConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CameraFragment fragment) {
        return new CameraFragmentPreviewConsumer(fragment);
    }

    @Override
    public void call(Object camera) {
        // camera must be a Camera or null; any other type throws ClassCastException before
        // relayStartPreview runs.
        CameraFragment.relayStartPreview(fragment, (Camera) camera);
    }
}
