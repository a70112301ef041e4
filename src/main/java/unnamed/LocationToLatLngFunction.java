package unnamed;

import android.location.Location;


/**
 * Stateless shared mapper. A non-Location item fails with ClassCastException.
 */
final class LocationToLatLngFunction implements Transformer {
  private static final LocationToLatLngFunction INSTANCE = new LocationToLatLngFunction();

  private LocationToLatLngFunction() { }

  public static Transformer getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object location) {
    return SearchDetailPresenter.toLatLng((Location) location);
  }
}
