package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

/**
 * Touch listener that routes each MotionEvent on its view through the captured
 * GestureDetectorCompat.
 */
public final class FeedViewHolderTouchListener implements View.OnTouchListener {
    private final GestureDetectorCompat detector;

    private FeedViewHolderTouchListener(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    public static View.OnTouchListener create(GestureDetectorCompat detector) {
        return new FeedViewHolderTouchListener(detector);
    }

    /**
     * A true result from the detector tells the view the event was handled, so its own
     * onTouchEvent does not run; a false result lets normal touch handling continue.
     */
    @Override public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
