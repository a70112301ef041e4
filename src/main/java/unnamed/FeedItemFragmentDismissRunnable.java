/*
 * Runnable that, when run, passes its captured FeedItemFragment to the static
 * FeedItemFragment.hideThanksPopupFrom; it keeps a strong reference to that fragment for as long
 * as it exists.
 */
package unnamed;

import org.evriro.android.features.feed.FeedItemFragment;

public final class FeedItemFragmentDismissRunnable implements Runnable {
    private final FeedItemFragment fragment;

    private FeedItemFragmentDismissRunnable(FeedItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FeedItemFragment fragment) {
        return new FeedItemFragmentDismissRunnable(fragment);
    }

    @Override public void run() {
        FeedItemFragment.hideThanksPopupFrom(fragment);
    }
}
