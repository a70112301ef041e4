package unnamed;

import org.evriro.android.ui.dialog.DowngradeProgressFragment;

/**
 * Runnable that calls the fragment's static run handler; the thread that posts it decides where
 * showAddedToFavoriteFor executes.
 */
public final class DowngradeProgressRunnable2 implements Runnable {

    private final DowngradeProgressFragment fragment;

    private DowngradeProgressRunnable2(DowngradeProgressFragment downgradeProgressFragment) {
        fragment = downgradeProgressFragment;
    }

    public static Runnable create(DowngradeProgressFragment downgradeProgressFragment) {
        return new DowngradeProgressRunnable2(downgradeProgressFragment);
    }

    @Override
    public void run() {
        DowngradeProgressFragment.showAddedToFavoriteFor(this.fragment);
    }
}
