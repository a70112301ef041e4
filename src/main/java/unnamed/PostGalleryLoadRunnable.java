/*
 * Runnable that holds a PostGalleryAct and a photo list captured at creation. When run, it passes
 * both unchanged to PostGalleryAct.showPhotosOf.
 */
package unnamed;

import java.util.List;

import org.evriro.android.ui.activities.PostGalleryAct;

public final class PostGalleryLoadRunnable implements Runnable {
  private final PostGalleryAct activity;

  private final List photos;

  private PostGalleryLoadRunnable(PostGalleryAct activity, List photos) {
    this.activity = activity;
    this.photos = photos;
  }

  public static Runnable create(PostGalleryAct activity, List photos) {
    return new PostGalleryLoadRunnable(activity, photos);
  }

  @Override
  public void run() {
    PostGalleryAct.showPhotosOf(activity, photos);
  }
}
