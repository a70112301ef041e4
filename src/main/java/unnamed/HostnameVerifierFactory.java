/*
 * Dagger provider for the HostnameVerifier. Every get() returns the single shared
 * InstanceHostnameVerifier from NetworkModule.getHostnameVerifier. That verifier checks host names
 * with the platform default verifier.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.net.ssl.HostnameVerifier;

public final class HostnameVerifierFactory implements Factory<HostnameVerifier> {
  private final NetworkModule module;

  public HostnameVerifierFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public HostnameVerifier get() {
    return provide();
  }

  public static Factory<HostnameVerifier> create(NetworkModule module) {
    return new HostnameVerifierFactory(module);
  }

  /** Proxies {@link NetworkModule#getHostnameVerifier()}. */
  public HostnameVerifier provide() {
    return Preconditions.checkNotNull(
        module.getHostnameVerifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
