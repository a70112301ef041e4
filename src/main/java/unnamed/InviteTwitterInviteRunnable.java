/*
 * A Runnable bound to one FriendToInvite and its index. When run, it forwards the fragment, the
 * friend and the index to InviteTwitterFragment.dispatchInviteItem.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterInviteRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private final FriendToInvite friend;

    /**
     * Fixed at creation and passed through unchanged. It is not updated if the list it came from
     * changes.
     */
    private final int index;

    private InviteTwitterInviteRunnable(
            final InviteTwitterFragment fragment,
            final FriendToInvite friend,
            final int index) {
        this.fragment = fragment;
        this.friend = friend;
        this.index = index;
    }

    public static Runnable create(
            final InviteTwitterFragment fragment,
            final FriendToInvite friend,
            final int index) {
        return new InviteTwitterInviteRunnable(fragment, friend, index);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchInviteItem(fragment, friend, index);
    }

}
