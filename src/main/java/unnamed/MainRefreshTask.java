package unnamed;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Task posted when back is pressed once on the main screen: when it runs, the two-step exit is
 * disarmed again through MainActivity.proxyResetBackPressed.
 */
public final class MainRefreshTask implements Runnable {
    private final MainActivity activity;

    private MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainRefreshTask(activity);
    }

    @Override
    public void run() {
        MainActivity.proxyResetBackPressed(activity);
    }
}
