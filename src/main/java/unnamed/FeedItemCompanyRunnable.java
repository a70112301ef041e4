/*
 * Runnable holding one FeedItemCompanyFragment; running it calls that fragment's reloadFragment,
 * so it can be posted or scheduled wherever a plain Runnable is accepted.
 */
package unnamed;

import org.evriro.android.features.feed.FeedItemCompanyFragment;

public final class FeedItemCompanyRunnable implements Runnable {
    private final FeedItemCompanyFragment fragment;

    private FeedItemCompanyRunnable(FeedItemCompanyFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FeedItemCompanyFragment fragment) {
        return new FeedItemCompanyRunnable(fragment);
    }

    @Override public void run() {
        fragment.reloadFragment();
    }
}
