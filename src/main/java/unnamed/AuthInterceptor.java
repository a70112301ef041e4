/*
 * Adds a fixed token header and a bearer Authorization header from the stored token to each OkHttp
 * request, then checks the response. A 403 triggers a local logout and opens the login screen
 * unless it is already showing. Afterwards an Authorization response header is stored as the
 * token, but only while none is stored or when forceRefresh was set.
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.evriro.android.features.auth.LoginAct;

/**
 * Akan selalu masuk lewat interceptor ni. memastikan
 * Header token dan Authorization bearer sudah di masukkan. Token dari header response akan di simpan
 * ke saved pref bila belum ada atau saat force refresh. Jika response 403, user akan di logout.
 */
public class AuthInterceptor implements Interceptor {

    /**
     * When true, a token from response headers overwrites the stored one.
     */
    private boolean forceRefresh;

    private Context context;

    public AuthInterceptor(Context context, boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        this.context = context;
    }


    /**
     * Marks the session expired first, then cancels all calls on the injected service's OkHttp
     * dispatcher and this context's loopj requests before clearing the chat user, caches and all
     * preferences.
     */
    private void logoutUser() {
        AppPrefs.setSessionExpired(true);
        ActivityComponent activityComponent = ComponentFactory.buildActivityComponent(context);
        activityComponent.injectAuthInterceptor(this);
        activityComponent.getService().dispatcher().cancelAll();

        ChatHelper.clearUser();
        HttpHelper.cancelRequests(context);
        CacheHelper.create().clearAll();
        AppPrefs.clearAllPrefs();
        CacheManager.getInstance(context).clear();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        //prepare request
        Request request = originalRequest.newBuilder()
                .header("token", "YOUR_API_TOKEN")
                .header("Authorization", AppPrefs.getTokenHeader() != null ? " Bearer " + AppPrefs.getTokenHeader() : " Bearer " + "")
                .build();

        //get response
        Response response = chain.proceed(request);

        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN){
            Logger.log(Log.WARN, "Key invalid on: " + response.request().url());

            // Logout failures are only logged, so the 403 response still reaches the caller.
            try{
                logoutUser();
                if (!LoginAct.isShowing) LoginAct.start(context);
            }catch (Exception e){
                Logger.logThrowable(e);
            }
        }

        //get headers
        saveTokenFromHeaders(response);

        //respond
        return response;
    }

    /**
     * Runs after the 403 check, so even a forbidden response can store a token. Only the text
     * after the last space is kept, e.g. Bearer abc stores abc.
     */
    private void saveTokenFromHeaders(Response response) {
        Headers headers = response.headers();
        if (AppPrefs.getTokenHeader() == null || forceRefresh) {
            int len = headers.size();
            String headerName;
            String headerValue;
            for (int i = 0; i < len; ++i) {
                headerName = headers.name(i);
                headerValue = headers.value(i);
                boolean isAuthorization = headerName.contains("Authorization") || headerName.contains("authorization");
                // the token itself is not written to the log
                Logger.log(Log.DEBUG, headerName + ": " + (isAuthorization ? "<redacted>" : headerValue));

                if (isAuthorization)
                    AppPrefs.setTokenHeader(headerValue.substring(headerValue.lastIndexOf(" ") + 1));
            }
        }
    }
}
