/*
 * Dagger factory that calls FeedItemModule.provideRepository, which creates a new FeedAdapter on
 * each get. FeedItemComponent wraps it in DoubleCheck.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<FeedAdapter> {
  private final FeedItemModule module;

  public RepositoryProvider(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedAdapter get() {  
    // Rejects a null FeedAdapter with NullPointerException rather than injecting it.
    return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(FeedItemModule module) {  
    return new RepositoryProvider(module);
  }
}
