package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.os.Handler;

/**
 * Provider for a Handler on the main looper. Each get() call builds a new one.
 */
public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Handler get() {
    return provideHandler();
  }

  public static Factory<Handler> create(AppModule module) {
    return new HandlerFactory(module);
  }

  /** Proxies {@link AppModule#getHandler()}. */
  public Handler provideHandler() {
    return Preconditions.checkNotNull(
        module.getHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
