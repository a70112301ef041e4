package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A layer drawn over a view, to which drawables can be added and from which they can be removed.
 */
interface DrawableOverlay {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
