package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouchOverlay with the captured gestureDetector;
 * the returned value decides whether the event is consumed.
 */
public final class FeedScrollTouchListener implements View.OnTouchListener {
  private final GestureDetectorCompat gestureDetector;

  private FeedScrollTouchListener(GestureDetectorCompat gestureDetector) {
    this.gestureDetector = gestureDetector;
  }

  public static View.OnTouchListener create(GestureDetectorCompat gestureDetector) {
    return new FeedScrollTouchListener(gestureDetector);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouchOverlay(gestureDetector, view, motionEvent);
  }
}
