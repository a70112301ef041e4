/*
 * Dagger provider for a Retrofit.Builder that is already given an HTTP client, a Gson converter
 * and an RxJava call adapter. The base URL is not set here, because RetrofitFactory adds it later
 * through buildRetrofit. Each get() returns a new builder.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for Retrofit.Builder. The field named retrofit actually supplies the OkHttpClient client that the builder
 * is given.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;
  /**
   * Whatever client this provider yields is attached to the builder, so its timeouts, pinning and
   * interceptors apply to every service built from it.
   */
  private final Provider<OkHttpClient> retrofit;

  public RetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public Retrofit.Builder get() {
    return provide();
  }

  public static Factory<Retrofit.Builder> create(
      NetworkModule module, Provider<OkHttpClient> retrofit) {
    return new RetrofitBuilderFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createRetrofitBuilder(OkHttpClient)}. */
  public Retrofit.Builder provide() {
    return Preconditions.checkNotNull(
        module.createRetrofitBuilder(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
