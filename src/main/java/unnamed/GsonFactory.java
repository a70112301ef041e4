package unnamed;

import com.google.gson.Gson;

/**
 * Provider for Gson. Each a() call yields a fresh instance from AppModule.getGson, because nothing
 * is cached.
 */
public final class GsonFactory implements crm<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson a() {
    return provideGson();
  }

  public static crm<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }

  /** Proxies {@link AppModule#getGson()}. */
  public Gson provideGson() {
    return cro.a(
        module.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
