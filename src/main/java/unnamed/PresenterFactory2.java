/*
 * Dagger factory that calls FeedItemModule.providePresenter, which builds a new
 * CollectItemPresenter on each get. FeedItemComponent caches that presenter through DoubleCheck.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory2 implements Factory<CollectItemPresenter> {
  private final FeedItemModule module;

  public PresenterFactory2(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectItemPresenter get() {  
    // A null presenter from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectItemPresenter> create(FeedItemModule module) {  
    return new PresenterFactory2(module);
  }
}
