/*
 * Holds one dialog; a click on the view it is set on passes that dialog and the clicked view to
 * NeighborhoodFragment.onDialogCloseClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private NeighborhoodDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A new listener per dialog, since each one keeps its own dialog reference.
     */
    public static View.OnClickListener create(Dialog dialog) {
        return new NeighborhoodDialogClickListener(dialog);
    }

    @Override
    public void onClick(View x0) {
        NeighborhoodFragment.onDialogCloseClick(dialog, x0);
    }
}
