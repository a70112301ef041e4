package unnamed;

import android.location.Location;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

/**
 * Captures isLoadMore and the query when created, so the later location callback searches with the
 * values in place when the request started.
 */
public final class SearchLocationCallback
    implements FeedViewState.LocationListener2 {
  private final SearchKelurahanFragment fragment;
  private final boolean isLoadMore;
  private final String query;

  private SearchLocationCallback(SearchKelurahanFragment fragment, boolean isLoadMore,
      String query) {
    this.fragment = fragment;
    this.isLoadMore = isLoadMore;
    this.query = query;
  }

  public static FeedViewState.LocationListener2 create(
      SearchKelurahanFragment fragment, boolean isLoadMore, java.lang.String query) {
    return new SearchLocationCallback(fragment, isLoadMore, query);
  }

  @Override
  public void onLocation(Location location) {
    SearchKelurahanFragment.searchNearFrom(fragment, isLoadMore, query, location);
  }
}
