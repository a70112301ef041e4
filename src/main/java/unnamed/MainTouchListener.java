package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Touch listener of the main search field: hands each touch to MainActivity.proxySearchTouch, which
 * focuses the field and shows the keyboard.
 */
public final class MainTouchListener implements View.OnTouchListener {
    private final MainActivity activity;

    private MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(MainActivity activity) {
        return new MainTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return MainActivity.proxySearchTouch(activity, view, event);
    }
}
