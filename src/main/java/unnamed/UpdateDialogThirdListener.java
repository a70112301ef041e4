package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.dialog.UpdateDialog;

/**
 * Same shape as the first and second listeners; only onLaterClick differs, so attaching the
 * wrong one swaps behaviour.
 */
public final class UpdateDialogThirdListener implements DialogInterface.OnClickListener {

    private final UpdateDialog dialog;

    private UpdateDialogThirdListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    public static DialogInterface.OnClickListener create(UpdateDialog updateDialog) {
        return new UpdateDialogThirdListener(updateDialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UpdateDialog.onLaterClick(this.dialog, dialogInterface, which);
    }
}
