package unnamed;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Reads what a failed Retrofit call threw: no connection (an I/O failure), or an HTTP error with
 * its status code and the message of its JSON body.
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    public static boolean isConnectionError(Throwable throwable) {
        return throwable instanceof IOException;
    }

    public static boolean isHttpError(Throwable throwable) {
        return throwable instanceof HttpException;
    }

    /** The HTTP status code, or -1 when the call did not get an HTTP answer. */
    public static int getHttpStatusCode(Throwable throwable) {
        return isHttpError(throwable) ? ((HttpException) throwable).code() : -1;
    }

    /** The "message" of the error body, or the exception's own message when there is none. */
    public static String getErrorMessage(Throwable throwable) {
        if (isHttpError(throwable)) {
            try {
                BaseResponse body = new Gson().fromJson(
                        ((HttpException) throwable).response().errorBody().string(), BaseResponse.class);
                if (body != null && body.getMessage() != null) {
                    return body.getMessage();
                }
            } catch (IOException | RuntimeException e) {
                Logger.logThrowable(e);
            }
        }
        return throwable.getMessage();
    }
}
