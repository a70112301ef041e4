/*
 * RxJava Action1 that hands each emitted Location, with the captured fragment, to
 * SearchKelurahanFragment.reverseGeocodeFor.
 */
package unnamed;

import rx.functions.Action1;
import android.location.Location;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchLocationConsumer implements Action1 {
  private final SearchKelurahanFragment fragment;

  private SearchLocationConsumer(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SearchKelurahanFragment fragment) {
    return new SearchLocationConsumer(fragment);
  }

  @Override
  public void call(Object location) {
    // A non-Location value throws ClassCastException here; a null passes through the cast.
    SearchKelurahanFragment.reverseGeocodeFor(fragment, (Location) location);
  }
}
