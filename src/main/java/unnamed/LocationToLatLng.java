package unnamed;

import rx.functions.Func1;
import android.location.Location;

/**
 * Shared, stateless Rx mapping function that turns each Location into a LatLng by way of
 * SearchPresenter2.toLatLng.
 */
final class LocationToLatLng implements Func1 {
    private static final LocationToLatLng instance = new LocationToLatLng();

    private LocationToLatLng() {

    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object x0) {
        return SearchPresenter2.toLatLng((Location) x0);
    }
}
