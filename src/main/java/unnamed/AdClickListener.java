/*
 * Click listener that forwards each click to ImageClickHandler.onImageClick, along with the image
 * view and position captured when create built it and the view that was clicked.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class AdClickListener implements View.OnClickListener {
    private final ImageClickHandler owner;
    private final ImageView imageView;
    /**
     * Fixed at creation, so a listener reused for another row still reports this position until it
     * is replaced.
     */
    private final int position;

    private AdClickListener(ImageClickHandler owner, ImageView imageView, int position) {
        super();
        this.owner = owner;
        this.imageView = imageView;
        this.position = position;
    }

    public static View.OnClickListener create(ImageClickHandler owner, ImageView imageView, int position) {
        return new AdClickListener(owner, imageView, position);
    }

    @Override public void onClick(View view) {
        owner.onImageClick(imageView, position, view);
    }
}
