/*
 * Dagger factory that asks the module's createResultAdapter for a SearchResultAdapter on every get
 * or provide and checks it with Preconditions.checkNotNull, keeping nothing between calls.
 */
package unnamed;

import dagger.internal.Factory;
import org.evriro.android.features.search.detail.adapter.SearchResultAdapter;

public final class ProvidedSearchResultAdapterFactory implements Factory {
  private final SearchModule provider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchResultAdapterFactory(SearchModule provider) {
    assert provider != null;
    this.provider = provider;
  }

  public SearchResultAdapter provide() {
    return Preconditions.checkNotNull(
        provider.createResultAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultAdapter> create(SearchModule provider) {
    return new ProvidedSearchResultAdapterFactory(provider);
  }

}
