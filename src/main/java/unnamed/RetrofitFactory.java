package unnamed;

import retrofit2.Retrofit;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for Retrofit. It takes a builder from the builder provider and sets the fixed base URL
 * before building.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> builder;

  public RetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builder) {
    assert module != null;
    this.module = module;
    assert builder != null;
    this.builder = builder;
  }

  @Override public Retrofit get() {
    return provide();
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<Retrofit.Builder> builder) {
    return new RetrofitFactory(module, builder);
  }

  /** Proxies {@link NetworkModule#buildRetrofit(Retrofit.Builder)}. */
  public Retrofit provide() {
    return Preconditions.checkNotNull(
        module.buildRetrofit(builder.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
