package unnamed;

import android.view.View;

/**
 * Runs a click's action once: the clicked view stays disabled for a second so a second tap does
 * not repeat it.
 */
public class ViewClickHelper {
    public static void runOnClick(final View view, Runnable action) {
        view.setEnabled(false);
        action.run();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }
}
