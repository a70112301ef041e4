package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

/**
 * Touch listener that returns the fling helper's result as is. A true result consumes the touch
 * event.
 */
public final class FeedViewHolderFlingListener implements View.OnTouchListener {
    private final fg detector;

    private FeedViewHolderFlingListener(fg detector) {
        this.detector = detector;
    }

    public static View.OnTouchListener create(fg detector) {
        return new FeedViewHolderFlingListener(detector);
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        return FeedDelegate.FeedViewHolder.handleFlingTouch(detector, view, event);
    }
}
