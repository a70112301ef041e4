/*
 * Click listener that calls openComments on the captured FeedDelegate with its post, the position
 * captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemPositionClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;
    private final int position;

    private FeedItemPositionClickListener(FeedDelegate delegate, Post2 item, int position) {
        this.delegate = delegate;
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item, int position) {
        return new FeedItemPositionClickListener(delegate, item, position);
    }

    /**
     * The position is the one given to create; it is not refreshed if the row later moves.
     */
    @Override public void onClick(View view) {
        delegate.openComments(item, position, view);
    }
}
