package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for AuthApi. Each get() call reads an Retrofit from the retrofit provider and creates the
 * interface through NetworkModule.createPrimaryService.
 */
public final class PrimaryServiceFactory implements Factory<AuthApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofit;

  public PrimaryServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public AuthApi get() {
    return provide();
  }

  public static Factory<AuthApi> create(NetworkModule module, Provider<Retrofit> retrofit) {
    return new PrimaryServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createPrimaryService(Retrofit)}. */
  public AuthApi provide() {
    return Preconditions.checkNotNull(
        module.createPrimaryService(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
