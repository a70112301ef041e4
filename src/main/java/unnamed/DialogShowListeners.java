package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.report.ReportAct;
import org.evriro.android.ui.fragments.settings.MainSettingFragment;

/**
 * Show listeners that hand a just-shown dialog, with the dialog captured when it was built, to its
 * screen, which then styles the dialog's buttons.
 */
public final class DialogShowListeners {

    private DialogShowListeners() {
    }

    public static DialogInterface.OnShowListener create(final ReportAct activity,
            final android.app.AlertDialog dialog) {
        return dialogInterface -> ReportAct.onDialogShow(activity, dialog, dialogInterface);
    }

    public static DialogInterface.OnShowListener create(final MainSettingFragment fragment,
            final android.support.v7.app.AlertDialog dialog) {
        return dialogInterface -> MainSettingFragment.onDialogShown(fragment, dialog, dialogInterface);
    }
}
