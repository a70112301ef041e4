/*
 * Dagger provider for CollectItemRepository. Each get() calls NetworkModule.createSecondaryService
 * with the Retrofit from its provider, which returns a Retrofit-made proxy for that interface.
 */
package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for CollectItemRepository. Each get() call creates it from a fresh retrofit.get() result
 * through NetworkModule.createSecondaryService.
 */
public final class SecondaryServiceFactory implements Factory<CollectItemRepository> {
  private final NetworkModule module;
  /**
   * Read again on every get(), so each proxy is bound to whichever Retrofit the provider returns
   * at that moment.
   */
  private final Provider<Retrofit> retrofit;

  public SecondaryServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public CollectItemRepository get() {
    return provide();
  }

  public static Factory<CollectItemRepository> create(
      NetworkModule module, Provider<Retrofit> retrofit) {
    return new SecondaryServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createSecondaryService(Retrofit)}. */
  public CollectItemRepository provide() {
    // Retrofit throws on an interface it cannot proxy. The null check only matters if the module
    // is changed to return null.
    return Preconditions.checkNotNull(
        module.createSecondaryService(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
