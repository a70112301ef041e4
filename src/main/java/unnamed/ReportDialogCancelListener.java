/*
 * Shared stateless dialog listener that passes only the dialog and the which value to
 * ReportDialogFragment.onCancelClicked; it holds no fragment, so one instance serves every dialog.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.dialog.ReportDialogFragment;

public final class ReportDialogCancelListener implements DialogInterface.OnClickListener {

    private static final ReportDialogCancelListener INSTANCE = new ReportDialogCancelListener();

    private ReportDialogCancelListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ReportDialogFragment.onCancelClicked(dialogInterface, which);
    }
}
