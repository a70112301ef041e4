package unnamed;

import org.evriro.android.ui.dialog.UpgradeProgressFragment;

/**
 * Runnable wrapper for UpgradeProgressFragment.callShowFavoriteToast; the thread that posts it decides where
 * the handler runs.
 */
public final class UpgradeProgressRunnable implements Runnable {

    private final UpgradeProgressFragment fragment;

    private UpgradeProgressRunnable(UpgradeProgressFragment upgradeProgressFragment) {
        fragment = upgradeProgressFragment;
    }

    public static Runnable create(UpgradeProgressFragment upgradeProgressFragment) {
        return new UpgradeProgressRunnable(upgradeProgressFragment);
    }

    @Override
    public void run() {
        UpgradeProgressFragment.callShowFavoriteToast(this.fragment);
    }
}
