/*
 * Runnable bound to one PostGalleryAct. Each run calls PostGalleryAct.reloadPhotos with that
 * activity.
 */
package unnamed;


import org.evriro.android.ui.activities.PostGalleryAct;

public final class PostGalleryRunnable implements Runnable {
  private final PostGalleryAct activity;

  private PostGalleryRunnable(PostGalleryAct activity) {
    this.activity = activity;
  }

  public static Runnable create(PostGalleryAct activity) {
    return new PostGalleryRunnable(activity);
  }

  @Override
  public void run() {
    PostGalleryAct.reloadPhotos(activity);
  }
}
