package unnamed;

import android.os.Bundle;

import java.util.List;

import org.evriro.android.features.kelurahan.search.SearchResultHandler;

/**
 * Pairs each results list with the Bundle captured at creation, so handleResults gets both. The
 * input must be a List.
 */
public final class SearchResultConsumer implements fdx {
  private final SearchResultHandler owner;
  private final Bundle bundle;

  private SearchResultConsumer(SearchResultHandler owner, Bundle bundle) {
    this.owner = owner;
    this.bundle = bundle;
  }

  public static fdx create(SearchResultHandler owner, Bundle bundle) {
    return new SearchResultConsumer(owner, bundle);
  }

  @Override
  public void call(Object p1) {
    SearchResultHandler.handleResults(owner, bundle, (List) p1);
  }
}
