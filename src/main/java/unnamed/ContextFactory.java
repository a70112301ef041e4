/*
 * Dagger provider that returns the Context held by NetworkModule on each get(). It is the same
 * object every time, and a null context fails with NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextFactory implements Factory<Context> {
  private final NetworkModule module;

  public ContextFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    return provide();
  }

  public static Factory<Context> create(NetworkModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link NetworkModule#getContext()}. */
  public Context provide() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
