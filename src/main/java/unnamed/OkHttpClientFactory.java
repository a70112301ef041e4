/*
 * Dagger provider for the OkHttpClient. Each get() pulls the context, certificate pinner and
 * hostname verifier from their providers and passes them to NetworkModule.createOkHttpClient. The
 * module and all three providers must be supplied non-null when the factory is built.
 */
package unnamed;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import javax.net.ssl.HostnameVerifier;

/**
 * Provider for the OkHttpClient client. Context, pinner and verifier are pulled from their providers on
 * every get() call, so each call builds a separate client.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  /**
   * It supplies the context handed to TokenAuthenticator and AuthInterceptor, not NetworkModule's
   * own context field.
   */
  private final Provider<Context> context;
  private final Provider<CertificatePinner> certificatePinner;
  private final Provider<HostnameVerifier> hostnameVerifier;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Context> context,
      Provider<CertificatePinner> certificatePinner,
      Provider<HostnameVerifier> hostnameVerifier) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert certificatePinner != null;
    this.certificatePinner = certificatePinner;
    assert hostnameVerifier != null;
    this.hostnameVerifier = hostnameVerifier;
  }

  @Override public OkHttpClient get() {
    return provide();
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Context> context,
      Provider<CertificatePinner> certificatePinner,
      Provider<HostnameVerifier> hostnameVerifier) {
    return new OkHttpClientFactory(module, context, certificatePinner, hostnameVerifier);
  }

  /** Proxies {@link NetworkModule#createOkHttpClient(Context, CertificatePinner, HostnameVerifier)}. */
  public OkHttpClient provide() {
    // The arguments are evaluated left to right: context, then pinner, then verifier. An
    // IllegalStateException from createOkHttpClient passes straight through to the caller of
    // get().
    return Preconditions.checkNotNull(
        module.createOkHttpClient(context.get(), certificatePinner.get(), hostnameVerifier.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
