/*
 * Stateless Func1 shared as one instance. It casts its input to String and returns
 * SearchKelurahanFragment.validateQuery's result.
 */
package unnamed;

import rx.functions.Func1;
import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchQueryFunction implements Func1 {
  private static final SearchQueryFunction INSTANCE = new SearchQueryFunction();

  private SearchQueryFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object query) {
    // Anything other than a String or null throws ClassCastException.
    return SearchKelurahanFragment.validateQuery((java.lang.String) query);
  }
}
