package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

/**
 * Provider for Gson. Each get() call yields a fresh instance from AppModule.getGson, because nothing
 * is cached.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {
    return provideGson();
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }

  /** Proxies {@link AppModule#getGson()}. */
  public Gson provideGson() {
    return Preconditions.checkNotNull(
        module.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
