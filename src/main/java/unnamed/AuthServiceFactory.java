package unnamed;

/**
 * Provider for LocationApi despite the class name. It goes through
 * NetworkModule.createAuthService.
 */
public final class AuthServiceFactory implements crm<LocationApi> {
  private final NetworkModule module;
  private final cvr<fbk> retrofit;

  public AuthServiceFactory(NetworkModule module, cvr<fbk> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public LocationApi a() {
    return provide();
  }

  public static crm<LocationApi> create(NetworkModule module, cvr<fbk> retrofit) {
    return new AuthServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createAuthService(fbk)}. */
  public LocationApi provide() {
    return cro.a(
        module.createAuthService(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
