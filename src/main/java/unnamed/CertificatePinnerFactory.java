package unnamed;

/**
 * Provider for cwq. Each a() call rebuilds it from the hostname and pin resources.
 */
public final class CertificatePinnerFactory implements crm<cwq> {
  private final NetworkModule module;

  public CertificatePinnerFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public cwq a() {
    return provide();
  }

  public static crm<cwq> create(NetworkModule module) {
    return new CertificatePinnerFactory(module);
  }

  /** Proxies {@link NetworkModule#createCertificatePinner()}. */
  public cwq provide() {
    return cro.a(
        module.createCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
