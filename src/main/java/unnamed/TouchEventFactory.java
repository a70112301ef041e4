package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Synthetic touches, e.g. to make a text field open the keyboard as if tapped. */
public class TouchEventFactory {
    /** A finger lifted at the view's top left corner, now. */
    public static MotionEvent create() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
    }
}
