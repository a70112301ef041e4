package unnamed;

public final class PresenterFactory2 implements crm<CollectItemPresenter> {
  private final FeedItemModule module;

  public PresenterFactory2(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Creates a new CollectItemPresenter through the module each time it is called.
   */
  @Override
  public CollectItemPresenter a() {  
    return cro.a(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<CollectItemPresenter> create(FeedItemModule module) {  
    return new PresenterFactory2(module);
  }
}
