/*
 * Single shared HostnameVerifier that forwards each check to NetworkModule.verifyHostname. OkHttp
 * therefore matches host names with the platform default HttpsURLConnection verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class InstanceHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier INSTANCE = new InstanceHostnameVerifier();

    private InstanceHostnameVerifier() {
    }

    public static HostnameVerifier getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return NetworkModule.verifyHostname(hostname, session);
    }
}
