/*
 * Dagger provider for ReportService. On each get() it takes a Retrofit from its provider and calls
 * NetworkModule.createReportService, which asks Retrofit for a ReportService proxy.
 */
package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for ReportService. Each call creates the interface from a fresh retrofit.get() result.
 */
public final class ReportServiceFactory implements Factory<ReportService> {
  /**
   * The same module instance that backs the other NetworkModule factories, so every service uses
   * the same base URL and client setup.
   */
  private final NetworkModule module;
  private final Provider<Retrofit> retrofit;

  public ReportServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  @Override public ReportService get() {
    return provide();
  }

  public static Factory<ReportService> create(
      NetworkModule module, Provider<Retrofit> retrofit) {
    return new ReportServiceFactory(module, retrofit);
  }

  /** Proxies {@link NetworkModule#createReportService(Retrofit)}. */
  public ReportService provide() {
    // A null proxy would fail here with NullPointerException. Retrofit.create returns a proxy or
    // throws, so the check is a guard only.
    return Preconditions.checkNotNull(
        module.createReportService(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
