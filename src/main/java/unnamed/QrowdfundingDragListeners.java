package unnamed;

import android.view.DragEvent;
import android.view.View;

import org.evriro.android.widgets.fab.FloatingMenuNewView;

/**
 * Drop target of the FAB menu's qrowdfunding button: the menu grows the button while the dragged icon is
 * over it and opens the qrowdfunding post on a drop.
 */
public final class QrowdfundingDragListeners implements View.OnDragListener {
    private final FloatingMenuNewView menu;

    private QrowdfundingDragListeners(FloatingMenuNewView menu) {
        this.menu = menu;
    }

    public static View.OnDragListener create(FloatingMenuNewView menu) {
        return new QrowdfundingDragListeners(menu);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        return FloatingMenuNewView.dispatchQrowdfundingDrag(menu, view, event);
    }
}
