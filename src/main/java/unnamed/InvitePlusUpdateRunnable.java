/*
 * A Runnable that holds a fragment, a title and an item list. When run, it hands all three to
 * InvitePlusFragment.updateFriendsOn, so the update can be queued and run later.
 */
package unnamed;

import java.util.List;

import org.evriro.android.features.invite.InvitePlusFragment;

public final class InvitePlusUpdateRunnable implements Runnable {

    private final InvitePlusFragment fragment;

    private final String title;

    /**
     * A raw List whose element type is not checked here. The reference passed in is stored as-is.
     */
    private final List items;

    private InvitePlusUpdateRunnable(
            final InvitePlusFragment fragment,
            final String title,
            final List items) {
        this.fragment = fragment;
        this.title = title;
        this.items = items;
    }

    public static Runnable create(
            final InvitePlusFragment fragment,
            final String title,
            final List items) {
        return new InvitePlusUpdateRunnable(fragment, title, items);
    }

    @Override
    public void run() {
        InvitePlusFragment.updateFriendsOn(fragment, title, items);
    }

}
