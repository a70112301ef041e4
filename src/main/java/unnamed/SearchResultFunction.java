package unnamed;

import org.evriro.android.features.kelurahan.search.KelurahanSearchCallback;

/**
 * One shared instance with no state. The input must be a KelurahanResult, which is passed to
 * mapResult.
 */
public final class SearchResultFunction implements Transformer {
  private static final SearchResultFunction INSTANCE = new SearchResultFunction();

  private SearchResultFunction() {
  }

  public static Transformer getInstance() {
    return INSTANCE;
  }

  @Override
  public Object transform(Object p1) {
    return KelurahanSearchCallback.asKelurahanItem((KelurahanResult) p1);
  }
}
