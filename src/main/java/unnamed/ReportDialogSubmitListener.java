/*
 * Dialog button listener for the report submit action: create captures the fragment, an EditText
 * and a Report, and each click passes all three, plus the dialog and its which value, to
 * ReportDialogFragment.confirmReason.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import org.evriro.android.ui.dialog.ReportDialogFragment;

public final class ReportDialogSubmitListener implements DialogInterface.OnClickListener {

    private final EditText editText;
    private final Report report;
    private final ReportDialogFragment fragment;

    private ReportDialogSubmitListener(ReportDialogFragment reportDialogFragment, EditText text, Report reportItem) {
        fragment = reportDialogFragment;
        editText = text;
        report = reportItem;
    }

    public static DialogInterface.OnClickListener create(ReportDialogFragment reportDialogFragment, EditText text, Report reportItem) {
        return new ReportDialogSubmitListener(reportDialogFragment, text, reportItem);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The EditText itself is passed rather than its text, so the handler sees whatever the
        // field holds at click time, not at creation.
        ReportDialogFragment.confirmReason(this.fragment, this.editText, this.report, dialogInterface, which);
    }
}
