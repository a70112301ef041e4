package unnamed;

import android.location.Location;

/**
 * Stateless singleton that maps each Location in the stream to a LatLng.
 */
final class LocationToLatLng implements Transformer {
    private static final LocationToLatLng instance = new LocationToLatLng();

    private LocationToLatLng() {

    }

    public static Transformer instance() {
        return instance;
    }

    @Override
    public Object apply(Object x0) {
        return SearchPresenter2.toLatLng((Location) x0);
    }
}
