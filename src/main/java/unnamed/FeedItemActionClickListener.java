/*
 * Click listener bound to one post: each click calls openKelurahan on the captured FeedDelegate
 * with that post and the clicked view. The post is fixed at creation, so rebinding a view to
 * another post means setting a new listener.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedItemActionClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;
    private final Post2 item;

    private FeedItemActionClickListener(FeedDelegate delegate, Post2 item) {
        this.delegate = delegate;
        this.item = item;
    }

    public static View.OnClickListener create(FeedDelegate delegate, Post2 item) {
        return new FeedItemActionClickListener(delegate, item);
    }

    @Override public void onClick(View view) {
        delegate.openKelurahan(item, view);
    }
}
