package unnamed;

import javax.net.ssl.HostnameVerifier;

/**
 * Provider for the hostname verifier. Every call returns the InstanceHostnameVerifier singleton,
 * which holds no state.
 */
public final class HostnameVerifierFactory implements crm<HostnameVerifier> {
  private final NetworkModule module;

  public HostnameVerifierFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public HostnameVerifier a() {
    return provide();
  }

  public static crm<HostnameVerifier> create(NetworkModule module) {
    return new HostnameVerifierFactory(module);
  }

  /** Proxies {@link NetworkModule#getHostnameVerifier()}. */
  public HostnameVerifier provide() {
    return cro.a(
        module.getHostnameVerifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
