package unnamed;

public final class SettingsProvider implements crm<PostApi> {
  private final FeedDetailModule module;

  public SettingsProvider(FeedDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Creates a new PostApi through the module each time it is called.
   */
  @Override
  public PostApi a() {  
    return cro.a(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<PostApi> create(FeedDetailModule module) {  
    return new SettingsProvider(module);
  }
}
