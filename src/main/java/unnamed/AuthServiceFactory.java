/*
 * Dagger provider for LocationApi. Each get() takes a Retrofit from its provider and hands it to
 * NetworkModule.createAuthService, which creates the LocationApi proxy. Nothing is cached, so
 * every call builds a new proxy.
 */
package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<LocationApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofit;

  public AuthServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public LocationApi get() {
    return provide();
  }

  public static Factory<LocationApi> create(NetworkModule module, Provider<Retrofit> retrofit) {
    return new AuthServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createAuthService(Retrofit)}. */
  public LocationApi provide() {
    // retrofit.get() runs before the module call on each request, and a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.createAuthService(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
