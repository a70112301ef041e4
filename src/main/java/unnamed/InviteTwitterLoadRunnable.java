/*
 * A Runnable whose only state is a fragment. When run, it calls
 * InviteTwitterFragment.dispatchLoadUser on that fragment.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterLoadRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private InviteTwitterLoadRunnable(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final InviteTwitterFragment fragment) {
        return new InviteTwitterLoadRunnable(fragment);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchLoadUser(fragment);
    }

}
