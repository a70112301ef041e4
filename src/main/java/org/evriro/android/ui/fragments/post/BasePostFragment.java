/*
 * Base fragment that gives post screens a shared dialog for location failures.
 */
package org.evriro.android.ui.fragments.post;

import android.app.AlertDialog;

import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

public class BasePostFragment extends BaseGMSFragment {

    public void showLocationError() {
        // Skipped when the fragment is not attached, because showing the dialog needs its context
        // and fragment manager. The OK button only closes the dialog.
        if (isAdded()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage("Oops! We cannot get your current location, please try again");
            dialogBuilder.setPositiveButton("OK", null);

            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
            alertDialogFragment.setDialog(dialogBuilder.create());
            alertDialogFragment.show(getFragmentManager(), AlertDialogFragment.TAG);
        }
    }
}
