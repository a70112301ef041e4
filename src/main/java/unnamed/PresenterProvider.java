package unnamed;

public final class PresenterProvider implements crm<FeedDetailPresenter> {
  private final FeedDetailModule module;

  private final cvr<PostApi> settingsProvider;

  /**
   * Takes the settings provider rather than a PostApi, so the repository is fetched only when a
   * presenter is created.
   */
  public PresenterProvider(FeedDetailModule module, cvr<PostApi> settingsProvider) {  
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
  public FeedDetailPresenter a() {  
    return cro.a(module.providePresenter(settingsProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<FeedDetailPresenter> create(FeedDetailModule module, cvr<PostApi> settingsProvider) {  
    return new PresenterProvider(module, settingsProvider);
  }
}
