/*
 * Rx error callback bound to one SignUpAct and its ProgressDialog; it passes each error to
 * SignUpAct.forwardLoginError together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.SignUpAct;

public final class SignUpProgressErrorConsumer implements Action1 {
    private final SignUpAct activity;

    private final ProgressDialog dialog;

    private SignUpProgressErrorConsumer(SignUpAct activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Action1 create(SignUpAct activity, ProgressDialog dialog) {
        return new SignUpProgressErrorConsumer(activity, dialog);
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a Throwable throws ClassCastException.
        SignUpAct.forwardLoginError(activity, dialog, (Throwable) x0);
    }
}
