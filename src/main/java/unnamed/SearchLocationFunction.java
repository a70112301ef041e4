/*
 * Stateless Func1 kept as one shared instance. It casts its input to Location and returns
 * SearchKelurahanFragment.validateLocation's result.
 */
package unnamed;

import rx.functions.Func1;
import android.location.Location;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchLocationFunction implements Func1 {
  private static final SearchLocationFunction INSTANCE = new SearchLocationFunction();

  private SearchLocationFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object location) {
    // A non-Location value throws ClassCastException before validation runs.
    return SearchKelurahanFragment.validateLocation((Location) location);
  }
}
