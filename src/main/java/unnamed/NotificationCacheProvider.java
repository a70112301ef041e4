/*
 * Adapts NotificationModule.provideCache to a Dagger Factory; get() calls provideCache, which
 * checks the module's result with Preconditions.checkNotNull. The module makes a new
 * NotificationApi per call, so sharing comes only from the DoubleCheck wrapper in
 * DaggerNotificationComponent.
 */
package unnamed;

import dagger.internal.Factory;

public final class NotificationCacheProvider implements Factory<NotificationApi> {
  private final NotificationModule module;

  @Override
  public NotificationApi get() {
    return provideCache();
  }

  public NotificationCacheProvider(
      NotificationModule module) {  
    assert module != null;
    this.module = module;
  }

  public NotificationApi provideCache() {  
    return Preconditions.checkNotNull(
        module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationApi> create(
      NotificationModule module) {
    return new NotificationCacheProvider(module);
  }
}
