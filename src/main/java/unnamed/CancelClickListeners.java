/*
 * Turns a dialog button press into a call on a static ReportAct method, passing on the activity
 * captured at creation plus the dialog and the index of the pressed button.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.report.ReportAct;

/**
 * Cancel button of the report screen's connection-error dialog.
 */
public final class CancelClickListeners implements DialogInterface.OnClickListener {
    private final ReportAct activity;

    private CancelClickListeners(ReportAct activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build the listener.
     */
    public static DialogInterface.OnClickListener create(ReportAct activity) {
        return new CancelClickListeners(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReportAct.onCancelClick(activity, dialog, which);
    }
}
