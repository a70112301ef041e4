package unnamed;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;

/**
 * Provider for the cxh client. Context, pinner and verifier are pulled from their providers on
 * every a() call, so each call builds a separate client.
 */
public final class OkHttpClientFactory implements crm<cxh> {
  private final NetworkModule module;
  private final cvr<Context> context;
  private final cvr<cwq> certificatePinner;
  private final cvr<HostnameVerifier> hostnameVerifier;

  public OkHttpClientFactory(
      NetworkModule module,
      cvr<Context> context,
      cvr<cwq> certificatePinner,
      cvr<HostnameVerifier> hostnameVerifier) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert certificatePinner != null;
    this.certificatePinner = certificatePinner;
    assert hostnameVerifier != null;
    this.hostnameVerifier = hostnameVerifier;
  }

  @Override public cxh a() {
    return provide();
  }

  public static crm<cxh> create(
      NetworkModule module,
      cvr<Context> context,
      cvr<cwq> certificatePinner,
      cvr<HostnameVerifier> hostnameVerifier) {
    return new OkHttpClientFactory(module, context, certificatePinner, hostnameVerifier);
  }

  /** Proxies {@link NetworkModule#createOkHttpClient(Context, cwq, HostnameVerifier)}. */
  public cxh provide() {
    // createOkHttpClient yields null when the TLS setup throws. That value is still passed to
    // cro.a together with the non-null message.
    return cro.a(
        module.createOkHttpClient(context.a(), certificatePinner.a(), hostnameVerifier.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
