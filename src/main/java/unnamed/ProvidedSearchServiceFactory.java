/*
 * Dagger factory whose get and provide call the module's createRepository for a SearchService and
 * check it with Preconditions.checkNotNull; no instance is kept.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedSearchServiceFactory implements Factory {
  private final SearchModule provider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchServiceFactory(SearchModule provider) {
    assert provider != null;
    this.provider = provider;
  }

  public SearchService provide() {
    return Preconditions.checkNotNull(
        provider.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchModule provider) {
    return new ProvidedSearchServiceFactory(provider);
  }

}
