/*
 * Runs paged searches of one result type near the device's location and reports them to a
 * SearchDetailView. search resets or continues the shared Paginator and shows a loading state. It
 * then reads a location off the main thread, turns it into a LatLng, and calls searchNear on the
 * main thread through SearchLocationAction. dispatchSearch sends the query to the matching
 * SearchService method, and every result callback ends in showResults. showResults clears the
 * loading state, shows the list or an error, and advances the page only after a non-empty page.
 * The query sent is whatever setQuery last stored when the location arrives.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchDetailPresenter extends BaseApiPresenter<SearchDetailView> {

    /**
     * Paging cursor shared by all search types and reused across calls: reset by a new search,
     * advanced by showResults, marked loading by loadMoreIfAtEnd.
     */
    private final Paginator searchState;
    private final SearchService repository;
    private final FeedViewState locationSource;
    private String query;

    public SearchDetailPresenter(SearchService repository, FeedViewState locationSource) {
        this.searchState = Paginator.createDefault();
        this.repository = repository;
        this.locationSource = locationSource;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * isNewSearch false continues from the paginator's current page; true starts again from the
     * first page.
     */
    public void search(ResultType searchType, boolean isNewSearch) {
        if(isNewSearch) {
            this.searchState.reset();
        }

        // On the first page the status indicator is used; on later pages the view's showLoading is
        // used instead.
        if(this.searchState.isAtStart()) {
            this.notifyStatus(true);
        } else {
            this.getView().showLoading(true, 1);
        }

        // The location is read on the io scheduler and delivered on the main thread, so searchNear
        // and the view calls in showResults start there. Any error in this chain is logged and
        // then handled like a failed search with null results.
        this.locationSource.observeLocation().subscribeOn(Schedulers.io()).map(LocationToLatLngFunction.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(SearchLocationAction.create(this, searchType), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ErrorLogAction3.getInstance().call(throwable);
                SearchDetailPresenter.this.showResults(null, null);
            }
        });
    }

    /**
     * Used by LocationToLatLngFunction; every other Location field is dropped.
     */
    static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    final void searchNear(ResultType searchType, LatLng latLng) {
        this.dispatchSearch(searchType, latLng);
    }

    /**
     * KELURAHAN, QLUE and POI send the coordinates; PEOPLE and FORUM send only the query and
     * paginator. A type with no case sends nothing and never reaches showResults.
     */
    private void dispatchSearch(ResultType searchType, LatLng latLng) {
        switch(searchType) {
            case KELURAHAN:
                this.repository.searchKelurahan(this.query, this.searchState, latLng.latitude, latLng.longitude, new EventHandler<List<KelurahanResult>>() {
                    @Override
                    public void handle(List<KelurahanResult> results, Bundle data) {
                        SearchDetailPresenter.this.showResults(results, data);
                    }
                });
                break;

            case QLUE:
                this.repository.searchPosts(this.query, latLng, this.searchState, new EventHandler<List<PostSearchResult>>() {
                    @Override
                    public void handle(List<PostSearchResult> results, Bundle data) {
                        SearchDetailPresenter.this.showResults(results, data);
                    }
                });
                break;

            case PEOPLE:
                this.repository.searchUsername(this.query, this.searchState, new EventHandler<List<PersonResult>>() {
                    @Override
                    public void handle(List<PersonResult> results, Bundle data) {
                        // Drop people flagged as hidden before showing the list
                        if(results != null && !results.isEmpty()) {
                            // Lowering i after a removal re-checks the element that moved into
                            // slot i. For [blocked, kept], removing index 0 makes i -1, the loop
                            // raises it to 0, and kept is tested. The list from the repository is
                            // changed in place.
                            for(int i = 0; i < results.size(); ++i) {
                                if(results.get(i).isBlocked()) {
                                    results.remove(i);
                                    --i;
                                }
                            }
                        }
                        SearchDetailPresenter.this.showResults(results, data);
                    }
                });
                break;

            case POI:
                this.repository.searchBusiness(this.query, this.searchState, latLng.latitude, latLng.longitude, new EventHandler<List<PoiResult>>() {
                    @Override
                    public void handle(List<PoiResult> results, Bundle data) {
                        SearchDetailPresenter.this.showResults(results, data);
                    }
                });
                break;

            case FORUM:
                this.repository.searchForum(this.query, this.searchState, new EventHandler<List<ForumResult>>() {
                    @Override
                    public void handle(List<ForumResult> results, Bundle data) {
                        SearchDetailPresenter.this.showResults(results, data);
                    }
                });
                break;
        }

    }

    /**
     * KELURAHAN results are never paged. search runs before startLoading, so its isAtStart check
     * sees the paginator as it was before this request.
     */
    public void loadMoreIfAtEnd(ListView listView, ResultType searchType) {
        if(searchType != ResultType.KELURAHAN && ListEndChecker.shouldLoadNextPage(listView, this.searchState)) {
            this.search(searchType, false);
            this.searchState.startLoading();
        }

    }

    /**
     * Common end of every search, with the loading state cleared first. Null means failure. An
     * empty non-null list is still shown but leaves the paginator where it was.
     */
    private void showResults(List<? extends ResultItem> results, Bundle data) {
        this.notifyStatus(false);
        if(results != null) {
            this.getView().showResults((List<ResultItem>) results, data);
            if(!results.isEmpty()) {
                this.searchState.nextPage();
            }
        } else {
            this.notifyError();
        }
    }

    public String getQuery() {
        return this.query;
    }
}
