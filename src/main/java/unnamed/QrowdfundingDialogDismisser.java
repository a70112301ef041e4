/*
 * An RxJava Action0 that passes a ProgressDialog fixed at bind time to
 * QrowdfundingFragment.dismissProgress, holding no fragment at all.
 */
package unnamed;

import rx.functions.Action0;

import android.app.ProgressDialog;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingDialogDismisser implements Action0 {
    private final ProgressDialog dialog;

    private QrowdfundingDialogDismisser(ProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    public static Action0 bind(ProgressDialog progressDialog) {
        return new QrowdfundingDialogDismisser(progressDialog);
    }

    @Override
    public void call() {
        // The static call receives only the dialog, so nothing here depends on a fragment
        // instance.
        QrowdfundingFragment.dismissProgress(this.dialog);
    }
}
