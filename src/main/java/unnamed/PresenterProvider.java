package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterProvider implements Factory<FeedDetailPresenter> {
  private final FeedDetailModule module;

  private final Provider<PostApi> postApiProvider;

  /**
   * Takes the PostApi provider rather than a PostApi, so the repository is fetched only when a
   * presenter is created.
   */
  public PresenterProvider(FeedDetailModule module, Provider<PostApi> postApiProvider) {  
    assert module != null;
    this.module = module;
    assert postApiProvider != null;
    this.postApiProvider = postApiProvider;
  }

  /**
   * Each call builds a new presenter around the PostApi that postApiProvider returns at that
   * moment.
   */
  @Override
  public FeedDetailPresenter get() {  
    return Preconditions.checkNotNull(module.providePresenter(postApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedDetailPresenter> create(FeedDetailModule module, Provider<PostApi> postApiProvider) {  
    return new PresenterProvider(module, postApiProvider);
  }
}
