/*
 * Runnable bound to one CameraFragment and built through create. Each run passes the fragment to
 * CameraFragment.relayLoadCamera and does nothing else.
 */
package unnamed;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentRunnable implements Runnable {
    private final CameraFragment fragment;

    private CameraFragmentRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CameraFragment fragment) {
        return new CameraFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        CameraFragment.relayLoadCamera(fragment);
    }
}
