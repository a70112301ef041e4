/*
 * RxJava Action1 that passes each emitted query string, with the captured fragment, to
 * SearchKelurahanFragment.searchForFrom.
 */
package unnamed;

import rx.functions.Action1;
import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchQueryConsumer implements Action1 {
  private final SearchKelurahanFragment fragment;

  private SearchQueryConsumer(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SearchKelurahanFragment fragment) {
    return new SearchQueryConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // A non-String value throws ClassCastException; a null passes through.
    SearchKelurahanFragment.searchForFrom(fragment, (java.lang.String) p1);
  }
}
