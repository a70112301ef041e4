package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouchOverlay with the captured adapterOwner;
 * the returned value decides whether the event is consumed.
 */
public final class FeedScrollTouchListener implements View.OnTouchListener {
  private final GestureDetectorCompat adapterOwner;

  private FeedScrollTouchListener(GestureDetectorCompat adapterOwner) {
    this.adapterOwner = adapterOwner;
  }

  public static View.OnTouchListener create(GestureDetectorCompat adapterOwner) {
    return new FeedScrollTouchListener(adapterOwner);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouchOverlay(adapterOwner, view, motionEvent);
  }
}
