/*
 * Runnable bound to one CameraFragment and built through create. Each run passes the fragment to
 * CameraFragment.relayOpenGallery and does nothing else.
 */
package unnamed;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentStartTask implements Runnable {
    private final CameraFragment fragment;

    private CameraFragmentStartTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CameraFragment fragment) {
        return new CameraFragmentStartTask(fragment);
    }

    @Override
    public void run() {
        CameraFragment.relayOpenGallery(fragment);
    }
}
