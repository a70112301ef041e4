/*
 * Touch listener that feeds every MotionEvent on its view to one GestureDetectorCompat, which can
 * be shared with other views.
 */
package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedViewHolderFlingListener implements View.OnTouchListener {
    private final GestureDetectorCompat detector;

    private FeedViewHolderFlingListener(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    public static View.OnTouchListener create(GestureDetectorCompat detector) {
        return new FeedViewHolderFlingListener(detector);
    }

    /**
     * Returning the detector's result marks the event consumed when it recognises a gesture, in
     * which case the view's own onTouchEvent is skipped.
     */
    @Override public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
