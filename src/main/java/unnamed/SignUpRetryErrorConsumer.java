package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.SignUpAct;

/**
 * Passes a register Throwable to SignUpAct, along with the ProgressDialog shown while that request
 * ran.
 */
public final class SignUpRetryErrorConsumer implements Action1 {
    private final SignUpAct activity;

    private final ProgressDialog dialog;

    private SignUpRetryErrorConsumer(SignUpAct activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Action1 create(SignUpAct activity, ProgressDialog dialog) {
        return new SignUpRetryErrorConsumer(activity, dialog);
    }

    @Override
    public void call(Object x0) {
        SignUpAct.forwardRegisterError(activity, dialog, (Throwable) x0);
    }
}
