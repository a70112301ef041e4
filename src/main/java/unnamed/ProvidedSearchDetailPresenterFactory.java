/*
 * Dagger factory that builds a SearchDetailPresenter through the module's createDetailPresenter,
 * feeding it a SearchService from the injected provider. get and provide behave the same, and the
 * result goes through Preconditions.checkNotNull. Nothing is stored between calls.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidedSearchDetailPresenterFactory implements Factory {
  private final SearchModule provider;
  private final Provider<SearchService> serviceProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchDetailPresenterFactory(SearchModule provider, Provider<SearchService> serviceProvider) {
    // Java assert runs only when assertions are enabled; without them a null module is stored and
    // fails on the first provide call.
    assert provider != null;
    this.provider = provider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * serviceProvider.get() is invoked on every call, before the module method runs.
   */
  public SearchDetailPresenter provide() {
    return Preconditions.checkNotNull(
          provider.createDetailPresenter(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchDetailPresenter> create(SearchModule provider, Provider<SearchService> serviceProvider) {
    return new ProvidedSearchDetailPresenterFactory(provider, serviceProvider);
  }

}
