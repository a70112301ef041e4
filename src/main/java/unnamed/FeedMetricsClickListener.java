/*
 * Click listener that calls onLikeClick on the captured FeedDelegate with a FeedItem, a view
 * holder and the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedMetricsClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final FeedItem metrics;
    private final FeedDelegate.FeedViewHolder holder;

    private FeedMetricsClickListener(FeedDelegate delegate, FeedItem metrics, FeedDelegate.FeedViewHolder holder) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.holder = holder;
    }

    public static View.OnClickListener create(FeedDelegate delegate, FeedItem metrics, FeedDelegate.FeedViewHolder holder) {
        return new FeedMetricsClickListener(delegate, metrics, holder);
    }

    /**
     * The holder is the one captured at creation, so onLikeClick receives that holder even if the
     * row has since been rebound to other data.
     */
    @Override public void onClick(View view) {
        delegate.onLikeClick(metrics, holder, view);
    }
}
