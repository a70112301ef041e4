/*
 * A Runnable whose only state is a fragment. When run, it calls
 * InviteTwitterFragment.dispatchLoadFriends on that fragment.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterRefreshRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private InviteTwitterRefreshRunnable(final InviteTwitterFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final InviteTwitterFragment fragment) {
        return new InviteTwitterRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchLoadFriends(fragment);
    }

}
