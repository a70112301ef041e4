package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.dialog.UpdateDialog;

/**
 * Same shape as the first and third listeners; only onUpdateClick differs, so swapping
 * listeners swaps button behaviour.
 */
public final class UpdateDialogSecondListener implements DialogInterface.OnClickListener {

    private final UpdateDialog dialog;

    private UpdateDialogSecondListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    public static DialogInterface.OnClickListener create(UpdateDialog updateDialog) {
        return new UpdateDialogSecondListener(updateDialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UpdateDialog.onUpdateClick(this.dialog, dialogInterface, which);
    }
}
