/*
 * Callable bound to one CameraFragment whose call returns whatever CameraFragment.relayOpenCamera
 * returns for it. Because call declares throws Exception, any exception from that method reaches
 * whoever invokes call.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentResultCallable implements Callable {
    private final CameraFragment fragment;

    private CameraFragmentResultCallable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Callable create(CameraFragment fragment) {
        return new CameraFragmentResultCallable(fragment);
    }

    @Override
    public Object call() throws Exception {
        return CameraFragment.relayOpenCamera(fragment);
    }
}
