/*
 * Dagger provider for SignUpApi. Each get() takes a Retrofit from its provider and calls
 * NetworkModule.createSyncService, which returns a Retrofit proxy for SignUpApi.
 */
package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for SignUpApi. It is created from the supplied Retrofit through
 * NetworkModule.createSyncService.
 */
public final class SyncServiceFactory implements Factory<SignUpApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofit;

  public SyncServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public SignUpApi get() {
    return provide();
  }

  public static Factory<SignUpApi> create(NetworkModule module, Provider<Retrofit> retrofit) {
    return new SyncServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createSyncService(Retrofit)}. */
  public SignUpApi provide() {
    // Retrofit.create fails at this point if SignUpApi is not a valid service interface. The
    // exception reaches the caller of get().
    return Preconditions.checkNotNull(
        module.createSyncService(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
