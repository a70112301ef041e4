/*
 * A dialog click listener. It passes the activity, the dialog and the clicked option to
 * KelurahanAct.handleDialogClick.
 */
package unnamed;

import android.content.DialogInterface;


import org.evriro.android.features.kelurahan.KelurahanAct;

public final class KelurahanDialogClickListener implements DialogInterface.OnClickListener {

    private final KelurahanAct activity;

    private KelurahanDialogClickListener(final KelurahanAct activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final KelurahanAct activity) {
        return new KelurahanDialogClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int option) {
        // Per Android's OnClickListener, option is either a button constant or the position of the
        // chosen list item.
        KelurahanAct.handleDialogClick(activity, dialog, option);
    }

}
