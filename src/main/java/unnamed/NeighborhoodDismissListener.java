/*
 * Shared, stateless dialog listener that passes the dialog and the index of the clicked button or
 * item to NeighborhoodFragment.onAlertDismiss.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodDismissListener implements DialogInterface.OnClickListener {
    private static final NeighborhoodDismissListener instance = new NeighborhoodDismissListener();

    private NeighborhoodDismissListener() {

    }

    public static DialogInterface.OnClickListener instance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface x0, int x1) {
        NeighborhoodFragment.onAlertDismiss(x0, x1);
    }
}
