/*
 * Click listener bound to one post: each click calls openMap on the captured FeedDelegate with
 * that post and the clicked view, whichever view the listener is attached to.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemSelectListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;

    private FeedItemSelectListener(FeedDelegate delegate, Post2 item) {
        this.delegate = delegate;
        this.item = item;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item) {
        return new FeedItemSelectListener(delegate, item);
    }

    @Override public void onClick(View view) {
        delegate.openMap(item, view);
    }
}
