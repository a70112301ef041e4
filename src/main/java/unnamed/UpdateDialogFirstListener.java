/*
 * Dialog button listener that passes the dialog captured by create, the clicked dialog and its
 * which value to UpdateDialog.onNotNowClick, so the static handler knows its instance.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.dialog.UpdateDialog;

public final class UpdateDialogFirstListener implements DialogInterface.OnClickListener {

    private final UpdateDialog dialog;

    private UpdateDialogFirstListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    public static DialogInterface.OnClickListener create(UpdateDialog updateDialog) {
        return new UpdateDialogFirstListener(updateDialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UpdateDialog.onNotNowClick(this.dialog, dialogInterface, which);
    }
}
