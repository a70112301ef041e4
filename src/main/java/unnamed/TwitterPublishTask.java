/*
 * Runnable that carries a decoded image, status text and media title to
 * PostUploader.publishTwitterStatus, letting PostUploader run the blocking Twitter upload on the
 * application executor instead of its calling thread.
 */
package unnamed;

import android.graphics.Bitmap;

final class TwitterPublishTask implements Runnable {
    private final PostUploader owner;
    private final Bitmap image;
    private final String body;
    private final String title;

    private TwitterPublishTask(PostUploader owner, Bitmap image, String body, String title) {
        this.owner = owner;
        this.image = image;
        this.body = body;
        this.title = title;
    }

    public static Runnable create(PostUploader owner, Bitmap image, String body, String title) {
        return new TwitterPublishTask(owner, image, body, title);
    }

    @Override
    public void run() {
        owner.publishTwitterStatus(image, body, title);
    }
}
