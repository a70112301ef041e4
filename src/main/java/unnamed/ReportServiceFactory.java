package unnamed;

/**
 * Provider for ReportService. Each call creates the interface from a fresh retrofit.a() result.
 */
public final class ReportServiceFactory implements crm<ReportService> {
  private final NetworkModule module;
  private final cvr<fbk> retrofit;

  public ReportServiceFactory(NetworkModule module, cvr<fbk> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public ReportService a() {
    return provide();
  }

  public static crm<ReportService> create(
      NetworkModule module, cvr<fbk> retrofit) {
    return new ReportServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createReportService(fbk)}. */
  public ReportService provide() {
    return cro.a(
        module.createReportService(retrofit.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
