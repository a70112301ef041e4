/*
 * A Runnable whose only state is a fragment. When run, it calls
 * InviteTwitterFragment.dispatchHideLoading on that fragment.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterResetRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private InviteTwitterResetRunnable(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final InviteTwitterFragment fragment) {
        return new InviteTwitterResetRunnable(fragment);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchHideLoading(fragment);
    }

}
