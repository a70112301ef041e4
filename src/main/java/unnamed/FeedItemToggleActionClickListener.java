/*
 * Click listener that calls onLabelStatusClick on the captured FeedDelegate with the isSpecial
 * flag, the post and the clicked view. The argument order puts the flag before the post, unlike
 * FeedItemFlagClickListener's post-then-flag.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemToggleActionClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final boolean isSpecial;
    private final Post2 item;

    private FeedItemToggleActionClickListener(FeedDelegate delegate, boolean isSpecial, Post2 item) {
        this.delegate = delegate;
        this.isSpecial = isSpecial;
        this.item = item;
    }

    public static View.OnClickListener create(FeedDelegate delegate, boolean isSpecial, Post2 item) {
        return new FeedItemToggleActionClickListener(delegate, isSpecial, item);
    }

    @Override public void onClick(View view) {
        delegate.onLabelStatusClick(isSpecial, item, view);
    }
}
