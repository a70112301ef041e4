/*
 * A Runnable whose only state is a fragment. When run, it calls
 * InviteTwitterFragment.dispatchHideLogin on that fragment.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterHideRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private InviteTwitterHideRunnable(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final InviteTwitterFragment fragment) {
        return new InviteTwitterHideRunnable(fragment);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchHideLogin(fragment);
    }

}
