/*
 * Click listener that calls onLabelClick on the captured FeedDelegate with the isSpecial flag, the
 * post and the clicked view. It mirrors FeedItemToggleActionClickListener but targets onLabelClick
 * instead of onLabelStatusClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemToggleClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final boolean isSpecial;
    private final Post2 item;

    private FeedItemToggleClickListener(FeedDelegate delegate, boolean isSpecial, Post2 item) {
        this.delegate = delegate;
        this.isSpecial = isSpecial;
        this.item = item;
    }

    public static View.OnClickListener create(FeedDelegate delegate, boolean isSpecial, Post2 item) {
        return new FeedItemToggleClickListener(delegate, isSpecial, item);
    }

    @Override public void onClick(View view) {
        delegate.onLabelClick(isSpecial, item, view);
    }
}
