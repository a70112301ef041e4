package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterProvider implements Factory<FeedDetailPresenter> {
  private final FeedDetailModule module;

  private final Provider<PostApi> settingsProvider;

  /**
   * Takes the settings provider rather than a PostApi, so the repository is fetched only when a
   * presenter is created.
   */
  public PresenterProvider(FeedDetailModule module, Provider<PostApi> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call builds a new presenter around the PostApi the settings provider returns at that
   * moment.
   */
  @Override
  public FeedDetailPresenter get() {  
    return Preconditions.checkNotNull(module.providePresenter(settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedDetailPresenter> create(FeedDetailModule module, Provider<PostApi> settingsProvider) {  
    return new PresenterProvider(module, settingsProvider);
  }
}
