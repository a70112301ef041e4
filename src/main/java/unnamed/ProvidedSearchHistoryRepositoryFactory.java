/*
 * Dagger factory that calls the module's createHistoryStore on every get or provide and checks the
 * repository with Preconditions.checkNotNull; no instance is kept.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedSearchHistoryRepositoryFactory implements Factory {
  private final SearchModule provider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchHistoryRepositoryFactory(SearchModule provider) {
    // Active only with assertions enabled; otherwise a null module fails later, in provide.
    assert provider != null;
    this.provider = provider;
  }

  public SearchHistoryRepository provide() {
    return Preconditions.checkNotNull(
        provider.createHistoryStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryRepository> create(SearchModule provider) {
    return new ProvidedSearchHistoryRepositoryFactory(provider);
  }

}
