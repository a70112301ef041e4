package unnamed;

import android.location.Location;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

/**
 * Applies each Location value to the bound search fragment. Input of any other type fails the
 * cast.
 */
public final class SearchLocationConsumer implements fdx {
  private final SearchKelurahanFragment fragment;

  private SearchLocationConsumer(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static fdx create(SearchKelurahanFragment fragment) {
    return new SearchLocationConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    SearchKelurahanFragment.applyLocation(fragment, (Location) p1);
  }
}
