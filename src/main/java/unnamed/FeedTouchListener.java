package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouch with the captured adapterOwner; the
 * returned value decides whether the event is consumed.
 */
public final class FeedTouchListener implements View.OnTouchListener {
  private final GestureDetectorCompat adapterOwner;

  private FeedTouchListener(GestureDetectorCompat adapterOwner) {
    this.adapterOwner = adapterOwner;
  }

  public static View.OnTouchListener create(GestureDetectorCompat adapterOwner) {
    return new FeedTouchListener(adapterOwner);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouch(adapterOwner, view, motionEvent);
  }
}
