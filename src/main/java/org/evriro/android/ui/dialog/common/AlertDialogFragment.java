/*
 * Wraps a Dialog built elsewhere in a fragment: callers chain newInstance().setDialog(d), and
 * onCreateDialog then hands that same Dialog object to the framework.
 */
package org.evriro.android.ui.dialog.common;

import android.app.Dialog;
import android.os.Bundle;

public class AlertDialogFragment extends BaseDialogFragment {
    public static final String TAG = AlertDialogFragment.class.getSimpleName();
    private Dialog dialog = null;

    public static AlertDialogFragment newInstance() {
        return new AlertDialogFragment();
    }

    public AlertDialogFragment setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns exactly what setDialog stored, or null if setDialog was never called.
        return this.dialog;
    }
}
