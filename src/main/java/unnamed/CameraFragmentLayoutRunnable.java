/*
 * Runnable that captures a CameraFragment and a LayoutParams object when create is called. The
 * call to CameraFragment.relayApplyLayoutParams with both happens only when run executes, not at
 * creation.
 */
package unnamed;

import android.view.ViewGroup;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraFragmentLayoutRunnable implements Runnable {
    private final CameraFragment fragment;
    private final ViewGroup.LayoutParams params;

    private CameraFragmentLayoutRunnable(CameraFragment fragment, ViewGroup.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    public static Runnable create(CameraFragment fragment, ViewGroup.LayoutParams params) {
        return new CameraFragmentLayoutRunnable(fragment, params);
    }

    @Override
    public void run() {
        CameraFragment.relayApplyLayoutParams(fragment, params);
    }
}
