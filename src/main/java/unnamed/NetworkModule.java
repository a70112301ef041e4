package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.evriro.android.R;

/**
 * Builds the HTTP client, its TLS setup and the API interfaces. strictHostname is handed only to
 * AuthInterceptor.
 */
public class NetworkModule {
    boolean strictHostname;
    Context context;

    public NetworkModule(boolean strictHostname, Context context) {
        this.strictHostname = strictHostname;
        this.context = context;
    }

    // Socket factory that trusts only the certificate bundled in the app resources.
    private static SSLSocketFactory createSslSocketFactory() throws
            CertificateException, KeyStoreException, IOException,
            NoSuchAlgorithmException, KeyManagementException {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppContext.getAppContext().getResources().openRawResource(R.raw.qluecert);
        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // load(null, null) initialises an empty store. setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null);
        // The bundled certificate is the only trust anchor, so a server whose chain does not lead
        // to it fails the handshake.
        keyStore.setCertificateEntry("ca", ca);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so the client presents no certificate of its own. Default
        // randomness is used.
        context.init(null, tmf.getTrustManagers(), null);
        SSLSocketFactory sslSocketFactory = context.getSocketFactory();
        return sslSocketFactory;

    }

    Context getContext() {
        return context;
    }

    public fbk.a createRetrofitBuilder(cxh okHttpClient) {
        return new fbk.a().a(fbw.a())
                .a(fbv.a()).a(okHttpClient);
    }

    public fbk buildRetrofit(fbk.a builder) {
        // The base URL ends in a slash so that relative endpoint paths resolve under
        // /service/mobile/.
        return builder.a("https://api.service.example/service/mobile/").a();
    }

    public cxh createOkHttpClient(Context context, cwq certificatePinner, HostnameVerifier hostnameVerifier) {
        cxh okHttpClient = null;
        // If any step throws, the exception is printed and null is returned instead of a client.
        try {
            // All three timeouts are set to 60 seconds.
            okHttpClient = new cxh.a()
                    .b(60L, TimeUnit.SECONDS)
                    .c(60L, TimeUnit.SECONDS)
                    .a(60L, TimeUnit.SECONDS)
                    .a(createSslSocketFactory())
                    .a(certificatePinner)
                    .a(hostnameVerifier)
                    .a(new TokenAuthenticator(context))
                    .a(new AuthInterceptor(context, strictHostname))
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return okHttpClient;
    }

    public HostnameVerifier getHostnameVerifier() {
        return InstanceHostnameVerifier.getInstance();
    }

    /**
     * Pins the host named by the qlue_hostname resource to the pin string in the
     * certificate_pinner resource.
     */
    public cwq createCertificatePinner() {
        return new cwq.a()
                .a(AppContext.getAppContext().getString(R.string.qlue_hostname),
                        AppContext.getAppContext().getString(R.string.certificate_pinner))
                .a();
    }

    /**
     * Returns LocationApi, and its provider is AuthServiceFactory.
     */
    LocationApi createAuthService(fbk retrofitView) {
        return retrofitView.a(LocationApi.class);
    }

    AuthApi createPrimaryService(fbk retrofitView) {
        return retrofitView.a(AuthApi.class);
    }

    SignUpApi createSyncService(fbk retrofitView) {
        return retrofitView.a(SignUpApi.class);
    }

    ReportService createReportService(fbk retrofitView) {
        return retrofitView.a(ReportService.class);
    }

    CollectItemRepository createSecondaryService(fbk retrofitView) {
        return retrofitView.a(CollectItemRepository.class);
    }

    /**
     * Delegates to the platform default verifier, so strictHostname has no effect on this check.
     */
    static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
