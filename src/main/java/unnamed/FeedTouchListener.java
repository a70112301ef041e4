package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouch with the captured adapterOwner; the
 * returned value decides whether the event is consumed.
 */
public final class FeedTouchListener implements View.OnTouchListener {
  private final fg adapterOwner;

  private FeedTouchListener(fg adapterOwner) {
    this.adapterOwner = adapterOwner;
  }

  public static View.OnTouchListener create(fg adapterOwner) {
    return new FeedTouchListener(adapterOwner);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouch(adapterOwner, view, motionEvent);
  }
}
