package unnamed;

public final class RepositoryProvider implements crm<FeedAdapter> {
  private final FeedItemModule module;

  public RepositoryProvider(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Creates a new FeedAdapter through the module on each call, using the component's current
   * fragment.
   */
  @Override
  public FeedAdapter a() {  
    return cro.a(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<FeedAdapter> create(FeedItemModule module) {  
    return new RepositoryProvider(module);
  }
}
