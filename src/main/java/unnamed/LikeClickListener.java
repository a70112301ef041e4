/*
 * Binds one feed row's post, view holder and adapter position to a click listener that forwards
 * each click, with the clicked view, to FeedDelegateOld.delegateLikePost.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's like area: likes or unlikes the row's post.
 */
public final class LikeClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;
    private final FeedItem item;
    private final FeedDelegateOld.FeedViewHolder holder;
    /**
     * The position at bind time; it is fixed in the listener, so a click reports the position the
     * row had when the listener was made.
     */
    private final int position;

    private LikeClickListener(FeedDelegateOld delegate, FeedItem item, FeedDelegateOld.FeedViewHolder holder, int position) {
        this.delegate = delegate;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, FeedItem item, FeedDelegateOld.FeedViewHolder holder, int position) {
        return new LikeClickListener(delegate, item, holder, position);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateLikePost(delegate, item, holder, position, view);
    }
}
