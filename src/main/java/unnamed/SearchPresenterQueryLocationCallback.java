/*
 * Pairs the query captured when search() subscribed with each LatLng the location stream emits. It
 * passes both to presenter.searchNearby, after observeOn moves delivery to the main scheduler.
 */
package unnamed;

import rx.functions.Action1;

import com.google.android.gms.maps.model.LatLng;

final class SearchPresenterQueryLocationCallback implements Action1 {
    private final SearchPresenter presenter;
    private final String query;

    private SearchPresenterQueryLocationCallback(SearchPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    public static Action1 create(SearchPresenter presenter, String query) {
        return new SearchPresenterQueryLocationCallback(presenter, query);
    }

    @Override
    public void call(Object object) {
        this.presenter.searchNearby(this.query, (LatLng) object);
    }
}
