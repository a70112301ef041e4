/*
 * Dagger factory whose get calls FeedDetailModule.providePostApi, which makes a new PostApi each
 * time. FeedDetailComponent caches it and passes it on to the presenter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory<PostApi> {
  private final FeedDetailModule module;

  public SettingsProvider(FeedDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PostApi get() {  
    // A null PostApi from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(module.providePostApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostApi> create(FeedDetailModule module) {  
    return new SettingsProvider(module);
  }
}
