/*
 * Builds the network stack that the Dagger factories chain together. createOkHttpClient makes a
 * client that trusts only the bundled certificate, pins one host and adds the token authenticator
 * and auth interceptor. createRetrofitBuilder attaches Gson and RxJava support to that client,
 * buildRetrofit sets the fixed base URL, and the create*Service methods turn the finished Retrofit
 * into API proxies. The context and strictHostname passed in are kept as fields: getContext hands
 * out the context and AuthInterceptor receives strictHostname.
 */
package unnamed;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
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

public class NetworkModule {
    /**
     * Only read when building the AuthInterceptor in createOkHttpClient.
     */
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

        // The bundled certificate is read as X.509, and an exception here propagates to
        // createOkHttpClient.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppContext.getAppContext().getResources().openRawResource(R.raw.qluecert);
        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();
        // A BKS keystore loaded with null input and password starts empty. The bundled certificate
        // is then its only entry, under alias "ca".
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The trust managers come from this one-entry keystore, so the TLS context trusts only
        // chains that end at the bundled certificate, not the system store.
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // A null key manager means no client certificate is offered, and a null SecureRandom makes
        // the platform default be used.
        context.init(null, tmf.getTrustManagers(), null);
        return context.getSocketFactory();

    }

    Context getContext() {
        return context;
    }

    /**
     * Gson parses the response bodies, and the RxJava adapter lets service methods return
     * Observables. The base URL is left for buildRetrofit to set.
     */
    public Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient);
    }

    public Retrofit buildRetrofit(Retrofit.Builder builder) {
        // Every service proxy created from this Retrofit resolves its relative paths against this
        // base URL.
        return builder.baseUrl("https://api.service.example/service/mobile/").build();
    }

    public OkHttpClient createOkHttpClient(Context context, CertificatePinner certificatePinner, HostnameVerifier hostnameVerifier) {
        // The null initial value is never returned, because every failure path throws.
        OkHttpClient okHttpClient = null;
        // If any step throws, the exception is rethrown as an IllegalStateException carrying the cause.
        try {
            // Reads, writes and connects each time out after 60 seconds. The socket factory is
            // built here, so a resource or keystore error surfaces during this build.
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .sslSocketFactory(createSslSocketFactory())
                    .certificatePinner(certificatePinner)
                    .hostnameVerifier(hostnameVerifier)
                    .authenticator(new TokenAuthenticator(context))
                    .addInterceptor(new AuthInterceptor(context, strictHostname))
                    .build();
        } catch (Exception e) {
            // Checked exceptions from createSslSocketFactory become unchecked, so Dagger providers
            // can call this method without a throws clause.
            throw new IllegalStateException("Could not create the HTTP client", e);
        }
        return okHttpClient;
    }

    public HostnameVerifier getHostnameVerifier() {
        return InstanceHostnameVerifier.getInstance();
    }

    public CertificatePinner createCertificatePinner() {
        // Pins the host named in R.string.qlue_hostname to the pin string in
        // R.string.certificate_pinner. Both values are read from app resources on every call.
        return new CertificatePinner.Builder()
                .add(AppContext.getAppContext().getString(R.string.qlue_hostname),
                        AppContext.getAppContext().getString(R.string.certificate_pinner))
                .build();
    }

    LocationApi createAuthService(Retrofit retrofitView) {
        // Retrofit builds a dynamic proxy for the interface, and each call creates a new proxy.
        return retrofitView.create(LocationApi.class);
    }

    AuthApi createPrimaryService(Retrofit retrofitView) {
        return retrofitView.create(AuthApi.class);
    }

    SignUpApi createSyncService(Retrofit retrofitView) {
        return retrofitView.create(SignUpApi.class);
    }

    ReportService createReportService(Retrofit retrofitView) {
        return retrofitView.create(ReportService.class);
    }

    CollectItemRepository createSecondaryService(Retrofit retrofitView) {
        return retrofitView.create(CollectItemRepository.class);
    }

    static boolean verifyHostname(String hostname, SSLSession session) {
        // Relies entirely on the platform default verifier, so the outcome depends on the device's
        // implementation.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
