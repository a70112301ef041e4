/*
 * Click listener that hands its captured FeedItemFragment and the clicked view to the static
 * FeedItemFragment.refreshFeedFrom on every click, whichever view it is attached to.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedItemFragment;

public final class FeedItemFragmentClickListener implements View.OnClickListener {
    private final FeedItemFragment fragment;

    private FeedItemFragmentClickListener(FeedItemFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FeedItemFragment fragment) {
        return new FeedItemFragmentClickListener(fragment);
    }

    @Override public void onClick(View view) {
        FeedItemFragment.refreshFeedFrom(fragment, view);
    }
}
