/*
 * Shared stateless Func1 used in search() to turn each emitted Location into a LatLng through
 * SearchPresenter.toLatLng; any other input throws ClassCastException.
 */
package unnamed;

import rx.functions.Func1;
import android.location.Location;

final class SearchPresenterLocationMapper implements Func1 {
    private static final SearchPresenterLocationMapper INSTANCE = new SearchPresenterLocationMapper();

    private SearchPresenterLocationMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object location) {
        return SearchPresenter.toLatLng((Location) location);
    }
}
