/*
 * Dagger factory that builds a SearchPresenter2 through the module's createTopPresenter with a
 * SearchService from the injected provider. get delegates to provide, the result goes through
 * Preconditions.checkNotNull, and no instance is kept between calls.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidedSearchPresenter2Factory implements Factory {
  private final SearchModule provider;
  private final Provider<SearchService> serviceProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchPresenter2Factory(SearchModule provider, Provider<SearchService> serviceProvider) {
    // Both asserts are active only with assertions enabled; otherwise a null argument surfaces as
    // an exception in provide.
    assert provider != null;
    this.provider = provider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * serviceProvider.get() is invoked on each call and its result is passed straight into
   * createTopPresenter.
   */
  public SearchPresenter2 provide() {
    return Preconditions.checkNotNull(
          provider.createTopPresenter(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter2> create(SearchModule provider, Provider<SearchService> serviceProvider) {
    return new ProvidedSearchPresenter2Factory(provider, serviceProvider);
  }

}
