package unnamed;

/**
 * Provider for CollectItemRepository. Each a() call creates it from a fresh retrofit.a() result
 * through NetworkModule.createSecondaryService.
 */
public final class SecondaryServiceFactory implements crm<CollectItemRepository> {
  private final NetworkModule module;
  private final cvr<fbk> retrofit;

  public SecondaryServiceFactory(NetworkModule module, cvr<fbk> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public CollectItemRepository a() {
    return provide();
  }

  public static crm<CollectItemRepository> create(
      NetworkModule module, cvr<fbk> retrofit) {
    return new SecondaryServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createSecondaryService(fbk)}. */
  public CollectItemRepository provide() {
    return cro.a(
        module.createSecondaryService(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
