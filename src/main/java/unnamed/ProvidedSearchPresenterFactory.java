/*
 * Dagger factory for SearchPresenter that needs two dependencies, a SearchService and a
 * SearchHistoryRepository, each taken from its own provider. Both go to the module's
 * createPresenter, and the result is checked with Preconditions.checkNotNull. get simply calls
 * provide, and nothing is kept, so each call goes through both providers again.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidedSearchPresenterFactory implements Factory {
  private final SearchModule provider;
  private final Provider<SearchService> serviceProvider;
  private final Provider<SearchHistoryRepository> historyProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ProvidedSearchPresenterFactory(SearchModule provider, Provider<SearchService> serviceProvider, Provider<SearchHistoryRepository> historyProvider) {
    // These checks run only with assertions enabled; without them a null module or provider is
    // stored and fails when provide runs.
    assert provider != null;
    this.provider = provider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert historyProvider != null;
    this.historyProvider = historyProvider;
  }

  /**
   * Java evaluates arguments left to right, so serviceProvider.get() runs before
   * historyProvider.get(), on every call.
   */
  public SearchPresenter provide() {
    return Preconditions.checkNotNull(
            provider.createPresenter(serviceProvider.get(), historyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(SearchModule provider, Provider<SearchService> serviceProvider, Provider<SearchHistoryRepository> historyProvider) {
    return new ProvidedSearchPresenterFactory(provider, serviceProvider, historyProvider);
  }

}
