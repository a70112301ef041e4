package unnamed;

import android.view.DragEvent;
import android.view.View;

import org.evriro.android.widgets.fab.FloatingMenuNewView;

/**
 * Drop target of the FAB menu's report button: the menu grows the button while the dragged icon is
 * over it and opens the report post on a drop.
 */
public final class ReportDragListeners implements View.OnDragListener {
    private final FloatingMenuNewView menu;

    private ReportDragListeners(FloatingMenuNewView menu) {
        this.menu = menu;
    }

    public static View.OnDragListener create(FloatingMenuNewView menu) {
        return new ReportDragListeners(menu);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        return FloatingMenuNewView.dispatchReportDrag(menu, view, event);
    }
}
