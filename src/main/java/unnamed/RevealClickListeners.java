/*
 * Click listener that passes each tap on the view it is set on, with the menu it was created for,
 * to FloatingMenuNewView.dispatchCloseTapped; create is the only way to build one.
 */
package unnamed;

import android.view.View;

import org.evriro.android.widgets.fab.FloatingMenuNewView;

/**
 * Tap on the FAB menu's revealed background: the menu closes.
 */
public final class RevealClickListeners implements View.OnClickListener {
    private final FloatingMenuNewView menu;

    private RevealClickListeners(FloatingMenuNewView menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(FloatingMenuNewView menu) {
        return new RevealClickListeners(menu);
    }

    @Override
    public void onClick(View view) {
        FloatingMenuNewView.dispatchCloseTapped(menu, view);
    }
}
