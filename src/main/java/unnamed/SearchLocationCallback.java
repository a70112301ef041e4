package unnamed;

import android.location.Location;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

/**
 * Captures the flag and query when created, so the later location callback searches with the
 * values in place when the request started.
 */
public final class SearchLocationCallback
    implements FeedViewState.LocationListener2 {
  private final SearchKelurahanFragment fragment;
  private final boolean flag;
  private final String query;

  private SearchLocationCallback(SearchKelurahanFragment fragment, boolean flag,
      String query) {
    this.fragment = fragment;
    this.flag = flag;
    this.query = query;
  }

  public static FeedViewState.LocationListener2 create(
      SearchKelurahanFragment fragment, boolean flag, java.lang.String query) {
    return new SearchLocationCallback(fragment, flag, query);
  }

  @Override
  public void onLocation(Location p1) {
    SearchKelurahanFragment.searchNearFrom(fragment, flag, query, p1);
  }
}
