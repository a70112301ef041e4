package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Forwards every touch to HomeListAdapter.onGestureTouchOverlay with the captured adapterOwner;
 * the returned value decides whether the event is consumed.
 */
public final class FeedScrollTouchListener implements View.OnTouchListener {
  private final fg adapterOwner;

  private FeedScrollTouchListener(fg adapterOwner) {
    this.adapterOwner = adapterOwner;
  }

  public static View.OnTouchListener create(fg adapterOwner) {
    return new FeedScrollTouchListener(adapterOwner);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return HomeListAdapter.onGestureTouchOverlay(adapterOwner, view, motionEvent);
  }
}
