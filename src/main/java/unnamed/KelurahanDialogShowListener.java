/*
 * A dialog show listener. It passes the activity, the AlertDialog captured at creation and the
 * DialogInterface from the framework to KelurahanAct.handleDialogShow.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;


import org.evriro.android.features.kelurahan.KelurahanAct;

public final class KelurahanDialogShowListener implements DialogInterface.OnShowListener {

    private final KelurahanAct activity;

    /**
     * Captured at creation and forwarded alongside the DialogInterface that onShow delivers. Both
     * arguments reach the handler.
     */
    private final AlertDialog dialog;

    private KelurahanDialogShowListener(final KelurahanAct activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(final KelurahanAct activity,
                                                        final AlertDialog dialog) {
        return new KelurahanDialogShowListener(activity, dialog);
    }

    @Override
    public void onShow(final DialogInterface value) {
        KelurahanAct.handleDialogShow(activity, dialog, value);
    }

}
