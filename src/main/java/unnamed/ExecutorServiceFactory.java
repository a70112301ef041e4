package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Provider for the executor from AppModule. Nothing is cached here, so every a() call creates a
 * new pool of three threads.
 */
public final class ExecutorServiceFactory implements crm<ExecutorService> {
  private final AppModule module;

  public ExecutorServiceFactory(AppModule module) {
    // The assert only checks when assertions are enabled. Otherwise a null module fails at the
    // first a() call.
    assert module != null;
    this.module = module;
  }

  @Override public ExecutorService a() {
    return provideExecutor();
  }

  public static crm<ExecutorService> create(AppModule module) {
    return new ExecutorServiceFactory(module);
  }

  /** Proxies {@link AppModule#getExecutor()}. */
  public ExecutorService provideExecutor() {
    return cro.a(
        module.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
