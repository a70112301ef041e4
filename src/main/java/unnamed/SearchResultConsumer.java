package unnamed;

import rx.functions.Action1;
import android.os.Bundle;

import java.util.List;

import org.evriro.android.features.kelurahan.search.SearchResultHandler;

/**
 * Pairs each results list with the Bundle captured at creation, so handleResults gets both. The
 * input must be a List.
 */
public final class SearchResultConsumer implements Action1 {
  private final SearchResultHandler owner;
  private final Bundle bundle;

  private SearchResultConsumer(SearchResultHandler owner, Bundle bundle) {
    this.owner = owner;
    this.bundle = bundle;
  }

  public static Action1 create(SearchResultHandler owner, Bundle bundle) {
    return new SearchResultConsumer(owner, bundle);
  }

  @Override
  public void call(Object p1) {
    SearchResultHandler.handleResults(owner, bundle, (List) p1);
  }
}
