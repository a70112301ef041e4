package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

/**
 * Carries a post and a flag captured at creation into the delegate's flag handler on each click.
 */
public final class FeedItemFlagClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;
    private final boolean flag;

    private FeedItemFlagClickListener(FeedDelegate delegate, Post2 item, boolean flag) {
        this.delegate = delegate;
        this.item = item;
        this.flag = flag;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item, boolean flag) {
        return new FeedItemFlagClickListener(delegate, item, flag);
    }

    @Override public void onClick(View view) {
        delegate.onRateSummaryClick(item, flag, view);
    }
}
