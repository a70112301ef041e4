/*
 * Forwards view clicks to StaffDialog.onSubmitClick, together with the dialog captured by create,
 * so the static handler acts on the right instance.
 */
package unnamed;

import android.view.View;

import org.evriro.android.ui.dialog.StaffDialog;

public final class StaffDialogClickListener implements View.OnClickListener {

    private final StaffDialog dialog;

    private StaffDialogClickListener(StaffDialog staffDialog) {
        dialog = staffDialog;
    }

    public static View.OnClickListener create(StaffDialog staffDialog) {
        return new StaffDialogClickListener(staffDialog);
    }

    @Override
    public void onClick(View view) {
        StaffDialog.onSubmitClick(this.dialog, view);
    }
}
