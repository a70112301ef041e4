/*
 * Holds a ready-made Dialog on the support base class and shows it: setDialog stores the dialog,
 * display adds the fragment under TAG, and onCreateDialog returns the stored instance when the
 * fragment manager asks for it.
 */
package org.evriro.android.ui.dialog.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class AlertSupportDialogFragment extends BaseSupportDialogFragment {
    public static final String TAG = AlertSupportDialogFragment.class.getSimpleName();
    private Dialog dialog = null;

    public static AlertSupportDialogFragment newInstance() {
        return new AlertSupportDialogFragment();
    }

    public AlertSupportDialogFragment setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return this.dialog;
    }

    public void display(FragmentManager fm) {
        // commitAllowingStateLoss lets display run even after the host has saved its state; the
        // add can then be missing when that state is restored.
        fm.beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }
}
