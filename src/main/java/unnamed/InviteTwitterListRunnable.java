/*
 * A Runnable that holds a title and a raw item list. When run, it passes both with the fragment to
 * InviteTwitterFragment.dispatchMatchFriends.
 */
package unnamed;

import java.util.List;

import org.evriro.android.features.invite.InviteTwitterFragment;

public final class InviteTwitterListRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private final String title;

    /**
     * A raw List whose element type is not checked here. The reference passed in is stored as-is.
     */
    private final List items;

    private InviteTwitterListRunnable(
            final InviteTwitterFragment fragment,
            final String title,
            final List items) {
        this.fragment = fragment;
        this.title = title;
        this.items = items;
    }

    public static Runnable create(
            final InviteTwitterFragment fragment,
            final String title,
            final List items) {
        return new InviteTwitterListRunnable(fragment, title, items);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchMatchFriends(fragment, title, items);
    }

}
