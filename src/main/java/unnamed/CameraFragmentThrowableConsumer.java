package unnamed;

import rx.functions.Action1;
import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentThrowableConsumer implements Action1 {
    private final CameraFragment fragment;

    private CameraFragmentThrowableConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CameraFragment fragment) {
        return new CameraFragmentThrowableConsumer(fragment);
    }

    @Override
    public void call(Object throwable) {
        // throwable must be a Throwable or null; any other type throws ClassCastException before
        // relayShowCameraError runs.
        CameraFragment.relayShowCameraError(fragment, (Throwable) throwable);
    }
}
