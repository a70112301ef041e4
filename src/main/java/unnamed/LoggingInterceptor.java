package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that logs each request's method and URL and the answer's status code with the
 * time it took.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Logger.log(Log.DEBUG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger.log(Log.DEBUG, "<-- " + response.code() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1000000L + " ms)");
        return response;
    }
}
