package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Told when one of a row's images is tapped: the image, its position and the tapped view.
 */
interface ImageClickHandler {
    void onImageClick(ImageView imageView, int position, View view);
}
