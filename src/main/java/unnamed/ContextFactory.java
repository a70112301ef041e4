package unnamed;

import android.content.Context;

/**
 * Provider for the Context that was given to NetworkModule. It returns that same object on every
 * call.
 */
public final class ContextFactory implements crm<Context> {
  private final NetworkModule module;

  public ContextFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context a() {
    return provide();
  }

  public static crm<Context> create(NetworkModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link NetworkModule#getContext()}. */
  public Context provide() {
    return cro.a(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
