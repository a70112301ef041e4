package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter from a fresh service and cache taken from their providers. The service is
 * fetched first, then the cache.
 */
public final class NotificationPresenterProvider implements Factory<NotificationPresenter> {
  private final NotificationModule module;

  private final Provider<Paginator> serviceProvider;

  private final Provider<NotificationApi> cacheProvider;

  @Override
  public NotificationPresenter get() {
    return providePresenter();
  }

  public NotificationPresenterProvider(
      NotificationModule module, Provider<Paginator> serviceProvider, Provider<NotificationApi> cacheProvider) {  
    // These asserts run only with assertions enabled; without them null providers are stored and
    // fail at the first get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * A null presenter from the module throws here rather than reaching callers.
   */
  public NotificationPresenter providePresenter() {  
    return Preconditions.checkNotNull(
        module.providePresenter(serviceProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPresenter> create(
      NotificationModule module, Provider<Paginator> serviceProvider, Provider<NotificationApi> cacheProvider) {
    return new NotificationPresenterProvider(module, serviceProvider, cacheProvider);
  }
}
