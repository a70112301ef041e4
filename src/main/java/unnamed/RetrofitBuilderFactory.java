package unnamed;

/**
 * Provider for fbk.a. The field named retrofit actually supplies the cxh client that the builder
 * is given.
 */
public final class RetrofitBuilderFactory implements crm<fbk.a> {
  private final NetworkModule module;
  private final cvr<cxh> retrofit;

  public RetrofitBuilderFactory(NetworkModule module, cvr<cxh> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public fbk.a a() {
    return provide();
  }

  public static crm<fbk.a> create(
      NetworkModule module, cvr<cxh> retrofit) {
    return new RetrofitBuilderFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createRetrofitBuilder(cxh)}. */
  public fbk.a provide() {
    return cro.a(
        module.createRetrofitBuilder(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
