/*
 * Adapts NotificationModule.providePresenter to a Dagger Factory, pulling both dependencies from
 * injected providers on every get(). DaggerNotificationComponent wraps this factory in
 * DoubleCheck, so there get() runs once per component.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter from a fresh paginator and cache taken from their providers. The paginator is
 * fetched first, then the cache.
 */
public final class NotificationPresenterProvider implements Factory<NotificationPresenter> {
  private final NotificationModule module;

  /**
   * In DaggerNotificationComponent this provider is unwrapped, so each providePresenter call gets
   * a different Paginator, while the cache provider there is cached and returns one
   * NotificationApi.
   */
  private final Provider<Paginator> paginatorProvider;

  private final Provider<NotificationApi> cacheProvider;

  @Override
  public NotificationPresenter get() {
    return providePresenter();
  }

  public NotificationPresenterProvider(
      NotificationModule module, Provider<Paginator> paginatorProvider, Provider<NotificationApi> cacheProvider) {  
    // These asserts act only with assertions enabled; with them off, a null provider fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
    assert paginatorProvider != null;
    this.paginatorProvider = paginatorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public NotificationPresenter providePresenter() {  
    return Preconditions.checkNotNull(
        module.providePresenter(paginatorProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPresenter> create(
      NotificationModule module, Provider<Paginator> paginatorProvider, Provider<NotificationApi> cacheProvider) {
    return new NotificationPresenterProvider(module, paginatorProvider, cacheProvider);
  }
}
