/*
 * Builds an OkHttpClient whose TLS checks are all passed to the platform. A wrapper trust manager
 * forwards each certificate check to the default trust manager, and the host name verifier
 * forwards to HttpsURLConnection's default verifier. Any setup failure becomes an
 * IllegalStateException, so callers handle no checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client Glide loads images with: server certificates and host names are
 * checked by the platform's default trust store and host name verifier.
 */
public final class UnsafeOkHttpFactory {

    private UnsafeOkHttpFactory() {
    }

    public static OkHttpClient create() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default set of trusted
            // certificates.
            factory.init((KeyStore) null);
            // Takes the first trust manager and casts it to X509TrustManager. If the platform
            // ordered them differently, the cast would throw ClassCastException, which the catch
            // below does not cover.
            final X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
            // Each method only forwards, so a chain is accepted exactly when the platform's trust
            // manager accepts it.
            X509TrustManager trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. The null random source lets
            // the context pick its default.
            sslContext.init(null, new TrustManager[] {trustManager}, null);
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Looks the default verifier up on every call rather than once, so a
                            // process-wide replacement made later is also used.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .build();
        } catch (GeneralSecurityException e) {
            // Wraps NoSuchAlgorithmException and KeyManagementException, both
            // GeneralSecurityException, as an unchecked failure.
            throw new IllegalStateException(e);
        }
    }
}
