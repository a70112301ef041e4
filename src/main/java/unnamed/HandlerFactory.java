package unnamed;

import android.os.Handler;

/**
 * Provider for a Handler on the main looper. Each a() call builds a new one.
 */
public final class HandlerFactory implements crm<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Handler a() {
    return provideHandler();
  }

  public static crm<Handler> create(AppModule module) {
    return new HandlerFactory(module);
  }

  /** Proxies {@link AppModule#getHandler()}. */
  public Handler provideHandler() {
    return cro.a(
        module.getHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
