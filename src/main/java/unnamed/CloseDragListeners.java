package unnamed;

import android.view.DragEvent;
import android.view.View;

import org.evriro.android.widgets.fab.FloatingMenuNewView;

/**
 * Drop target of the FAB menu's close button: it grows while the dragged icon is over it.
 */
public final class CloseDragListeners implements View.OnDragListener {

    private CloseDragListeners() {
    }

    public static View.OnDragListener create() {
        return new CloseDragListeners();
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        return FloatingMenuNewView.onFabIconDrag(view, event);
    }
}
