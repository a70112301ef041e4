package unnamed;

import rx.functions.Action1;
import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentErrorConsumer implements Action1 {
    private final CameraFragment fragment;

    private CameraFragmentErrorConsumer(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CameraFragment fragment) {
        return new CameraFragmentErrorConsumer(fragment);
    }

    @Override
    public void call(Object throwable) {
        // throwable must be a Throwable or null; any other type throws ClassCastException before
        // relayShowError runs.
        CameraFragment.relayShowError(fragment, (Throwable) throwable);
    }
}
