package unnamed;

import android.view.DragEvent;
import android.view.View;

import org.evriro.android.widgets.fab.FloatingMenuNewView;

/**
 * Drop target of the FAB menu's review button: the menu grows the button while the dragged icon is
 * over it and opens the review post on a drop.
 */
public final class ReviewDragListeners implements View.OnDragListener {
    private final FloatingMenuNewView menu;

    private ReviewDragListeners(FloatingMenuNewView menu) {
        this.menu = menu;
    }

    public static View.OnDragListener create(FloatingMenuNewView menu) {
        return new ReviewDragListeners(menu);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        return FloatingMenuNewView.dispatchReviewDrag(menu, view, event);
    }
}
