/*
 * Stateless Func1 shared as one instance. It maps a KelurahanResult through
 * KelurahanSearchCallback.asKelurahanItem.
 */
package unnamed;

import rx.functions.Func1;
import org.evriro.android.features.kelurahan.search.KelurahanSearchCallback;

public final class SearchResultFunction implements Func1 {
  private static final SearchResultFunction INSTANCE = new SearchResultFunction();

  private SearchResultFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object result) {
    // An input that is not a KelurahanResult throws ClassCastException.
    return KelurahanSearchCallback.asKelurahanItem((KelurahanResult) result);
  }
}
