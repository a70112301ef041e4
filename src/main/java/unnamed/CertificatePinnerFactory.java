package unnamed;

import okhttp3.CertificatePinner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for CertificatePinner. Each get() call rebuilds it from the hostname and pin resources.
 */
public final class CertificatePinnerFactory implements Factory<CertificatePinner> {
  private final NetworkModule module;

  public CertificatePinnerFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public CertificatePinner get() {
    return provide();
  }

  public static Factory<CertificatePinner> create(NetworkModule module) {
    return new CertificatePinnerFactory(module);
  }

  /** Proxies {@link NetworkModule#createCertificatePinner()}. */
  public CertificatePinner provide() {
    return Preconditions.checkNotNull(
        module.createCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
