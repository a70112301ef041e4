/*
 * Fetches a URL's whole body through one AsyncHttpClient and relays the handler's events to a
 * Callback: start, progress as a percentage, then one done call with a success flag and the bytes.
 * Requests are tied to the context given at construction, which is how cancel finds them.
 */
package unnamed;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Downloads a video's bytes for QlueVideoView, reporting start, progress in percent and the
 * result on the main thread.
 */
public class VideoDownloader {

    public interface Callback {
        void onStart();

        void onProgress(int percent);

        void onDone(boolean success, byte[] bytes);
    }

    private final Context context;
    private final AsyncHttpClient client = new AsyncHttpClient();

    public VideoDownloader(Context context) {
        this.context = context;
    }

    /** Stops this downloader's requests; their callbacks no longer run. */
    public void cancel() {
        client.cancelRequests(context, true);
    }

    public void download(String url, final Callback callback) {
        client.get(context, url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // A total of zero or less means the size is unknown, so no progress is sent rather
                // than dividing by zero. The product stays a long before dividing: 3,000,000 of
                // 6,000,000 bytes gives 50.
                if (totalSize > 0) {
                    callback.onProgress((int) (bytesWritten * 100 / totalSize));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onDone(true, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure also ends in onDone, with success false and whatever body came with the
                // error.
                callback.onDone(false, responseBody);
            }
        });
    }
}
