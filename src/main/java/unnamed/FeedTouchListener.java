package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouch with the captured gestureDetector; the
 * returned value decides whether the event is consumed.
 */
public final class FeedTouchListener implements View.OnTouchListener {
  private final GestureDetectorCompat gestureDetector;

  private FeedTouchListener(GestureDetectorCompat gestureDetector) {
    this.gestureDetector = gestureDetector;
  }

  public static View.OnTouchListener create(GestureDetectorCompat gestureDetector) {
    return new FeedTouchListener(gestureDetector);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouch(gestureDetector, view, motionEvent);
  }
}
