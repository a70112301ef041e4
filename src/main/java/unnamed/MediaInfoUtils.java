/*
 * Each public save entry point picks a public directory and an extension, then calls download.
 * download shows a LoadingDialog, fetches the URL with OkHttp on the io scheduler, writes the body
 * through write, and has MediaStoreQuery scan the new file. The dialog is dismissed and the
 * callback is called on the main thread. save and download share write, which closes both streams
 * once copying ends. An exception in the background step becomes false through onErrorReturn, so
 * the callback gets false instead of an error.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.support.v4.app.FragmentManager;

import org.evriro.android.ui.dialog.common.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the media of posts to the phone's gallery (downloaded in the background behind a loading
 * dialog; the callback gets true once the file is in the gallery), and writes streamed media to a
 * local file.
 */
public class MediaInfoUtils {

    /** Saves a post's media file: a video to Movies, an image to Pictures. */
    public static void saveMedia(Context context, Post2 post, FragmentManager fragmentManager, Callback<Boolean> callback) {
        // Only media type 2 counts as a video; any other value, including MediaTypes.DEFAULT (1),
        // is saved to Pictures with ".jpg".
        boolean video = post.getMediaType() == 2;
        download(context, post.getFile(), video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES,
                video ? ".mp4" : ".jpg", fragmentManager, callback);
    }

    /**
     * Same as saveMedia; the callback is passed on unchanged.
     */
    public static void saveToGallery(Context context, Post2 post, FragmentManager fragmentManager, Callback<Boolean> callback) {
        saveMedia(context, post, fragmentManager, callback);
    }

    public static void saveImage(Context context, String url, FragmentManager fragmentManager, Callback<Boolean> callback) {
        download(context, url, Environment.DIRECTORY_PICTURES, ".jpg", fragmentManager, callback);
    }

    /** Writes the stream to a file in the app's cache; null when that fails. */
    public static File save(Context context, InputStream inputStream) {
        try {
            // createTempFile puts a unique part between "media" and ".mp4", so repeated calls
            // write separate files; the extension is ".mp4" whatever the stream holds.
            File file = File.createTempFile("media", ".mp4", context.getCacheDir());
            // A copy that reports false gives null, just like an IOException.
            return write(inputStream, file) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void download(final Context context, final String url, final String type, final String extension,
                                 FragmentManager fragmentManager, final Callback<Boolean> callback) {
        // The dialog is shown before subscribing and is only dismissed in the subscriber.
        final LoadingDialog dialog = LoadingDialog.newDefaultInstance().display(fragmentManager);
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                File dir = Environment.getExternalStoragePublicDirectory(type);
                // Falls back to the app's own external files directory when the public one is
                // null, or is neither a directory nor creatable.
                if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
                    dir = context.getExternalFilesDir(type);
                }
                // The name is "Qlue_", then the current time in milliseconds, then the extension
                // passed in.
                File file = new File(dir, "Qlue_" + System.currentTimeMillis() + extension);
                // execute blocks, which is acceptable here because the callable runs on
                // Schedulers.io().
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try {
                    // A non-successful HTTP status returns false before anything is written; on
                    // success write consumes and closes the body stream.
                    if (!response.isSuccessful() || !write(response.body().byteStream(), file)) {
                        return false;
                    }
                } finally {
                    // Runs on every path, including an exception from write, so the response is
                    // released before onErrorReturn maps the error to false.
                    response.close();
                }
                // Scanning happens only after a complete write, so the gallery sees the finished
                // file.
                MediaStoreQuery.scanFile(context, file);
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new rx.functions.Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                })
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean saved) {
                        // The state-loss variant dismisses without throwing if the host's state
                        // has already been saved.
                        dialog.dismissAllowingStateLoss();
                        callback.onEvent(saved);
                    }
                });
    }

    /**
     * Returns copyStream's result; both streams are closed in finally, so the caller's input
     * stream cannot be reused afterwards.
     */
    private static boolean write(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            return StreamUtils.copyStream(in, out, null);
        } finally {
            StreamUtils.closeQuietly(out);
            StreamUtils.closeQuietly(in);
        }
    }
}
