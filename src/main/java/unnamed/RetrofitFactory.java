package unnamed;

/**
 * Provider for fbk. It takes a builder from the builder provider and sets the fixed base URL
 * before building.
 */
public final class RetrofitFactory implements crm<fbk> {
  private final NetworkModule module;
  private final cvr<fbk.a> builder;

  public RetrofitFactory(NetworkModule module, cvr<fbk.a> builder) {
    assert module != null;
    this.module = module;
    assert builder != null;
    this.builder = builder;
  }

  @Override public fbk a() {
    return provide();
  }

  public static crm<fbk> create(
      NetworkModule module, cvr<fbk.a> builder) {
    return new RetrofitFactory(module, builder);
  }

  /** Proxies {@link NetworkModule#buildRetrofit(fbk.a)}. */
  public fbk provide() {
    return cro.a(
        module.buildRetrofit(builder.a()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
