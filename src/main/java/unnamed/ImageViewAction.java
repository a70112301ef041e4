/*
 * Rx Action1 bound to one ImageView. Each emitted value is cast to Bitmap and set as that view's
 * image, and a non-Bitmap value throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

import android.graphics.Bitmap;
import android.widget.ImageView;


public final class ImageViewAction implements Action1 {
  private final ImageView imageView;

  private ImageViewAction(ImageView imageView) {
    this.imageView = imageView;
  }

  public static Action1 create(ImageView imageView) {
    return new ImageViewAction(imageView);
  }

  @Override
  public void call(Object bitmap) {
    imageView.setImageBitmap((Bitmap) bitmap);
  }
}
