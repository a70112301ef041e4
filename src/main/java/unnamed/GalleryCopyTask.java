/*
 * Carries a context and a file into a Runnable, so that PostFactory.copyToGallery runs on the new
 * Thread started by PostFactory.startCopyThread rather than on the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;

final class GalleryCopyTask implements Runnable {

    private final Context context;

    private final File file;

    private GalleryCopyTask(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Runnable create(Context context, File file) {
        return new GalleryCopyTask(context, file);
    }

    @Override
    public void run() {
        PostFactory.copyToGallery(context, file);
    }
}
