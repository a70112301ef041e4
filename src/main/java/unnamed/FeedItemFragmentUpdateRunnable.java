/*
 * Runnable that, each time it runs, passes its captured FeedItemFragment to the static
 * FeedItemFragment.autoScrollPagerFrom; the same instance can be posted repeatedly.
 */
package unnamed;

import org.evriro.android.features.feed.FeedItemFragment;

public final class FeedItemFragmentUpdateRunnable implements Runnable {
    private final FeedItemFragment fragment;

    private FeedItemFragmentUpdateRunnable(FeedItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FeedItemFragment fragment) {
        return new FeedItemFragmentUpdateRunnable(fragment);
    }

    @Override public void run() {
        FeedItemFragment.autoScrollPagerFrom(fragment);
    }
}
