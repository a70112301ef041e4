package unnamed;

import java.lang.invoke.LambdaForm$Hidden;

import org.evriro.android.features.invite.InviteTwitterFragment;

/**
 * Calls InviteTwitterFragment.dispatchHideLoading for the captured fragment only when run, not
 * when created.
 */
public final class InviteTwitterResetRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private InviteTwitterResetRunnable(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final InviteTwitterFragment fragment) {
        return new InviteTwitterResetRunnable(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        InviteTwitterFragment.dispatchHideLoading(fragment);
    }

}
