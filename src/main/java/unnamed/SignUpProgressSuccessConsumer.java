/*
 * Rx success callback bound to one SignUpAct and its ProgressDialog; it passes each result to
 * SignUpAct.forwardLoginResult together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.SignUpAct;

public final class SignUpProgressSuccessConsumer implements Action1 {
    private final SignUpAct activity;

    private final ProgressDialog dialog;

    private SignUpProgressSuccessConsumer(SignUpAct activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Action1 create(SignUpAct activity, ProgressDialog dialog) {
        return new SignUpProgressSuccessConsumer(activity, dialog);
    }

    @Override
    public void call(Object x0) {
        // The subscription has to emit ResultResponse values, or this cast throws
        // ClassCastException.
        SignUpAct.forwardLoginResult(activity, dialog, (ResultResponse) x0);
    }
}
