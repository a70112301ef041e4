package unnamed;

/**
 * Provider for AuthApi. Each a() call reads an fbk from the retrofit provider and creates the
 * interface through NetworkModule.createPrimaryService.
 */
public final class PrimaryServiceFactory implements crm<AuthApi> {
  private final NetworkModule module;
  private final cvr<fbk> retrofit;

  public PrimaryServiceFactory(NetworkModule module, cvr<fbk> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public AuthApi a() {
    return provide();
  }

  public static crm<AuthApi> create(NetworkModule module, cvr<fbk> retrofit) {
    return new PrimaryServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createPrimaryService(fbk)}. */
  public AuthApi provide() {
    return cro.a(
        module.createPrimaryService(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
