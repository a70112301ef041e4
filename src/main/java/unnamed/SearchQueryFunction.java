package unnamed;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

/**
 * One shared instance with no state. The input must be a String, which is passed to parseQuery.
 */
public final class SearchQueryFunction implements Transformer {
  private static final SearchQueryFunction INSTANCE = new SearchQueryFunction();

  private SearchQueryFunction() {
  }

  public static Transformer getInstance() {
    return INSTANCE;
  }

  @Override
  public Object transform(Object p1) {
    return SearchKelurahanFragment.parseQuery((java.lang.String) p1);
  }
}
