/*
 * A Runnable that holds a TwitterException and, when run, passes it with the fragment to
 * InviteTwitterFragment.dispatchShowError.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;

import twitter4j.TwitterException;

public final class InviteTwitterExceptionRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    private final TwitterException exception;

    private InviteTwitterExceptionRunnable(final InviteTwitterFragment fragment, final TwitterException exception) {
        this.fragment = fragment;
        this.exception = exception;
    }

    public static Runnable create(final InviteTwitterFragment fragment, final TwitterException exception) {
        return new InviteTwitterExceptionRunnable(fragment, exception);
    }

    @Override
    public void run() {
        // The only difference from InviteTwitterErrorRunnable is this target, dispatchShowError
        // rather than dispatchTwitterError.
        InviteTwitterFragment.dispatchShowError(fragment, exception);
    }

}
