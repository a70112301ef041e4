/*
 * Click listener that passes its post, its isSpecial flag and the clicked view to
 * onRateSummaryClick on the captured FeedDelegate. All values besides the view are fixed when
 * create builds the listener.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemFlagClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;
    private final boolean isSpecial;

    private FeedItemFlagClickListener(FeedDelegate delegate, Post2 item, boolean isSpecial) {
        this.delegate = delegate;
        this.item = item;
        this.isSpecial = isSpecial;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item, boolean isSpecial) {
        return new FeedItemFlagClickListener(delegate, item, isSpecial);
    }

    @Override public void onClick(View view) {
        delegate.onRateSummaryClick(item, isSpecial, view);
    }
}
