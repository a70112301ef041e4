package unnamed;

/**
 * Provider for SignUpApi. It is created from the supplied fbk through
 * NetworkModule.createSyncService.
 */
public final class SyncServiceFactory implements crm<SignUpApi> {
  private final NetworkModule module;
  private final cvr<fbk> retrofit;

  public SyncServiceFactory(NetworkModule module, cvr<fbk> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public SignUpApi a() {
    return provide();
  }

  public static crm<SignUpApi> create(NetworkModule module, cvr<fbk> retrofit) {
    return new SyncServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createSyncService(fbk)}. */
  public SignUpApi provide() {
    return cro.a(
        module.createSyncService(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
