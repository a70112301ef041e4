/*
 * A Runnable that holds a TwitterException and, when run, passes it with the fragment to
 * InviteTwitterFragment.dispatchTwitterError.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

import twitter4j.TwitterException;

public final class InviteTwitterErrorRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private final TwitterException exception;

    private InviteTwitterErrorRunnable(final InviteTwitterFragment fragment, final TwitterException exception) {
        this.fragment = fragment;
        this.exception = exception;
    }

    public static Runnable create(final InviteTwitterFragment fragment, final TwitterException exception) {
        return new InviteTwitterErrorRunnable(fragment, exception);
    }

    @Override
    public void run() {
        // The twin InviteTwitterExceptionRunnable holds the same data but dispatches to
        // dispatchShowError instead.
        InviteTwitterFragment.dispatchTwitterError(fragment, exception);
    }

}
