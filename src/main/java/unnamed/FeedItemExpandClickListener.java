/*
 * Click listener that forwards a tap to onProgressClick on the captured FeedDelegate, with the
 * post, the expanded flag and the view holder it was created with.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemExpandClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;
    private final boolean expanded;
    private final FeedDelegate.FeedViewHolder holder;

    private FeedItemExpandClickListener(FeedDelegate delegate, Post2 item, boolean expanded, FeedDelegate.FeedViewHolder holder) {
        this.delegate = delegate;
        this.item = item;
        this.expanded = expanded;
        this.holder = holder;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item, boolean expanded, FeedDelegate.FeedViewHolder holder) {
        return new FeedItemExpandClickListener(delegate, item, expanded, holder);
    }

    /**
     * The expanded flag is the value captured at creation, not read from the holder at click time,
     * so it stays the same for every click until a new listener is set.
     */
    @Override public void onClick(View view) {
        delegate.onProgressClick(item, expanded, holder, view);
    }
}
