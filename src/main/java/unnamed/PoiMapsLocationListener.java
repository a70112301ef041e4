/*
 * Adapts FeedViewState.LocationListener2 to a PoiMapsAct: each location update goes to the static
 * PoiMapsAct.notifyLocation together with the captured activity, which this listener references
 * for its whole lifetime.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.features.poi.PoiMapsAct;

public final class PoiMapsLocationListener implements FeedViewState.LocationListener2 {
  private final PoiMapsAct activity;

  private PoiMapsLocationListener(PoiMapsAct activity) {
    this.activity = activity;
  }

  public static FeedViewState.LocationListener2 create(PoiMapsAct activity) {
    return new PoiMapsLocationListener(activity);
  }

  @Override
  public void onLocationChanged(Location location) {
    PoiMapsAct.notifyLocation(activity, location);
  }
}
