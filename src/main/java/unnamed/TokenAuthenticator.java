/*
 * Answers OkHttp authentication challenges by optionally refreshing the token through the injected
 * AuthApi, then retrying the request with the stored bearer token. A ReentrantLock lets one thread
 * inspect and refresh while the others block until it finishes, then retry with whatever token is
 * stored. The shared TokenRefreshState flag decides whether a refresh call is made, and it is set
 * back to true when a refresh fails.
 */
package unnamed;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okio.Buffer;
import okio.BufferedSource;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.evriro.android.ui.activities.QlueApp;

public class TokenAuthenticator implements Authenticator {

    /**
     * Assigned by the members injector on every authenticate call.
     */
    AuthApi tokenService;
    private Lock lock = new ReentrantLock();
    private Context context;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    /**
     * Counts the response plus each prior one, e.g. a reply to an original request and two retries
     * gives 3; above 10, authenticate gives up.
     */
    private int countPriorResponses(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Rebuilds the component and re-injects tokenService on each call, before any locking.
        ActivityComponentImpl.builder()
                .appComponent(QlueApp.getAppComponent())
                .activityModule(new NetworkModule(true, context))
                .build()
                .injectTokenAuthenticator(this);
        try {
            Logger.log(Log.DEBUG,
                    "Jumlah Response " + countPriorResponses(response) + response.request().url());

            if (countPriorResponses(response) > 10) {
                return null;
            }
            // Only the thread that gets the lock reads the error body and may refresh.
            if (lock.tryLock()) {

                // Only the message Token Expired, ignoring case, leads to a refresh; any other
                // message unlocks and retries at once.
                if ("Token Expired".equalsIgnoreCase(readErrorMessage(response))) {
                    Logger.log(Log.DEBUG, "Token Expired" + TokenRefreshState.isRefreshing());
                    try {
                        // The flag is cleared before the call so no second refresh starts; a
                        // failed reply other than still valid sets it back.
                        if (TokenRefreshState.isRefreshing()) {
                            TokenRefreshState.setRefreshing(false);
                            ResultResponse<String> generateToken =
                                    tokenService.generateToken().execute().body();
                            if (generateToken.isSuccess()) {
                                Logger.log(Log.DEBUG, "New Token");
                            } else {

                                if(generateToken.getMessage()
                                        .equalsIgnoreCase("Your token still valid"))
                                Logger.log(Log.DEBUG, "Token still valid");
                                else
                                    TokenRefreshState.setRefreshing(true);
                            }
                        }

                    } catch (Exception e) {
                        Logger.log(Log.DEBUG, "error refresh token :" + e.getMessage());
                        TokenRefreshState.setRefreshing(true);
                        // Returning null gives up, so OkHttp delivers the challenged response to
                        // the caller.
                        return null;
                    } finally {
                        lock.unlock();
                    }
                } else {
                    lock.unlock();
                }
            } else {
                // Wait until the token has been refreshed
                lock.lock();
                // When you finally get the lock, immediately unlock
                // and process the next step
                lock.unlock();
            }
        } catch (Exception e) {
            Logger.log(Log.DEBUG, "error :" + e.getMessage());
        }

        // The stored token is read only now, so it includes any token saved while the lock was
        // held.
        Request request2 = response.request()
                .newBuilder()
                .header("Authorization",
                        AppPrefs.getTokenHeader() != null ? " Bearer "
                                + AppPrefs.getTokenHeader() : " Bearer " + "")
                .build();
        return request2;
    }

    /**
     * Buffers the whole body and reads a clone, so the body stays readable afterwards; any read or
     * parse failure yields an empty string.
     */
    private String readErrorMessage(Response response) {
        Charset UTF8 = Charset.forName("UTF-8");
        String STR_EMPTY = "";
        try {
            BufferedSource source = response.body().source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String result = buffer.clone().readString(UTF8);
            Gson g = new Gson();
            BaseResponse building_response = g.fromJson(result, BaseResponse.class);
            return building_response.getMessage();
        } catch (Exception e) {
            Logger.log(Log.DEBUG, "error :" + e.getMessage());
            return STR_EMPTY;
        }
    }
}
