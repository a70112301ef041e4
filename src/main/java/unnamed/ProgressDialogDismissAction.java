/*
 * A no-argument action that holds one progress dialog and dismisses it when called; submitPost
 * runs it when the location request terminates, after success or after the final error.
 */
package unnamed;

import rx.functions.Action0;
import android.app.ProgressDialog;

final class ProgressDialogDismissAction implements Action0 {
    private final ProgressDialog dialog;

    private ProgressDialogDismissAction(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ProgressDialog dialog) {
        return new ProgressDialogDismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
