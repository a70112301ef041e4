/*
 * Runnable bound to one CameraFragment and built through create. Each run passes the fragment to
 * CameraFragment.relayTakePicture and does nothing else.
 */
package unnamed;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentStopTask implements Runnable {
    private final CameraFragment fragment;

    private CameraFragmentStopTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CameraFragment fragment) {
        return new CameraFragmentStopTask(fragment);
    }

    @Override
    public void run() {
        CameraFragment.relayTakePicture(fragment);
    }
}
