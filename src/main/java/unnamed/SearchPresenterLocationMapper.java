package unnamed;

import android.location.Location;

/**
 * Stateless shared mapper that turns each Location into a LatLng through SearchPresenter.toLatLng.
 */
final class SearchPresenterLocationMapper implements Transformer {
    private static final SearchPresenterLocationMapper INSTANCE = new SearchPresenterLocationMapper();

    private SearchPresenterLocationMapper() {
    }

    public static Transformer get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object location) {
        return SearchPresenter.toLatLng((Location) location);
    }
}
