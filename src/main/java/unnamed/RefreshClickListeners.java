/*
 * Wraps a ReportAct as a DialogInterface.OnClickListener. Each click goes to the static
 * ReportAct.onRefreshClick with the activity, the dialog and the pressed button's id. Each create
 * call returns a new listener.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.report.ReportAct;

/**
 * Refresh button of the report screen's connection-error dialog.
 */
public final class RefreshClickListeners implements DialogInterface.OnClickListener {
    private final ReportAct activity;

    private RefreshClickListeners(ReportAct activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ReportAct activity) {
        return new RefreshClickListeners(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is passed on unchecked, so this listener could be set on any of the dialog's
        // buttons.
        ReportAct.onRefreshClick(activity, dialog, which);
    }
}
