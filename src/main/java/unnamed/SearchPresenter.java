/*
 * Runs searches for the search screen and keeps its query history. search() marks the view busy
 * and records the query. It then reads the location stream on the IO scheduler, maps each Location
 * to a LatLng, and calls searchNearby on the main scheduler; failures go to showError. loadHistory
 * reads stored history the same way but only logs errors. Small Action1 and Func1 classes carry
 * these callbacks into the presenter.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SearchPresenter extends BaseApiPresenter<SearchView> {

    private final SearchService repository;
    private final SearchHistoryRepository historyStore;
    private final FeedViewState locationProvider;

    public SearchPresenter(SearchService repository, SearchHistoryRepository historyStore, FeedViewState locationProvider) {
        this.repository = repository;
        this.historyStore = historyStore;
        this.locationProvider = locationProvider;
    }

    public void loadHistory() {
        historyStore.getHistory()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(SearchPresenterResultCallback.create(this), SearchPresenterErrorCallback.get());
    }

    void showHistory(List list) {
        getView().showHistory(list);
    }

    public void search(final String query) {
        notifyStatus(true);
        // The query is recorded before the location is known, so queries whose search later fails
        // still stay in history.
        historyStore.add(query);
        locationProvider.observeLocation()
                .subscribeOn(IoScheduler.get())
                .map(SearchPresenterLocationMapper.get())
                .observeOn(MainScheduler.get())
                .subscribe(SearchPresenterQueryLocationCallback.create(this, query), SearchPresenterErrorHandler.create(this));
    }

    static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    final void searchNearby(String query, LatLng latLng) {
        this.fetchResults(query, latLng);
    }

    void showError(Throwable throwable) {
        Logger.logThrowable(throwable);
        notifyStatus(false);
        notifyError();
    }

    private void fetchResults(final String query, LatLng latLng) {
        repository.searchAll(query, latLng, new EventHandler<SearchResponse>() {
            @Override
            public void handle(SearchResponse response, Bundle extras) {
                SearchPresenter.this.notifyStatus(false);
                if (response != null) {
                    // Extras may arrive null; a new Bundle lets the query be attached either way.
                    if (extras == null) {
                        extras = new Bundle();
                    }

                    extras.putString("Query", query);
                    SearchPresenter.this.getView().onResult(response, extras);
                } else {
                    // A null response counts as a failure: busy was already cleared above, and the
                    // view only gets an error notice.
                    SearchPresenter.this.notifyError();
                }

            }
        });
    }

    public void clearHistory() {
        this.historyStore.clear();
    }
}
