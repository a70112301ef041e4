/*
 * Stateless singleton Rx mapping function that turns an Android Location into a LatLng through
 * SearchDetailPresenter.toLatLng, keeping only latitude and longitude.
 */
package unnamed;

import rx.functions.Func1;
import android.location.Location;


final class LocationToLatLngFunction implements Func1 {
  private static final LocationToLatLngFunction INSTANCE = new LocationToLatLngFunction();

  private LocationToLatLngFunction() { }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object location) {
    return SearchDetailPresenter.toLatLng((Location) location);
  }
}
