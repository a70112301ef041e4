package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

/**
 * Provider for the executor from AppModule. Nothing is cached here, so every get() call creates a
 * new pool of three threads.
 */
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private final AppModule module;

  public ExecutorServiceFactory(AppModule module) {
    // The assert only checks when assertions are enabled. Otherwise a null module fails at the
    // first get() call.
    assert module != null;
    this.module = module;
  }

  @Override public ExecutorService get() {
    return provideExecutor();
  }

  public static Factory<ExecutorService> create(AppModule module) {
    return new ExecutorServiceFactory(module);
  }

  /** Proxies {@link AppModule#getExecutor()}. */
  public ExecutorService provideExecutor() {
    return Preconditions.checkNotNull(
        module.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
