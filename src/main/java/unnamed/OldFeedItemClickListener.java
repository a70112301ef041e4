/*
 * Click listener that passes its captured FeedDelegateOld, its post and the clicked view to the
 * static FeedDelegateOld.delegateOpenKelurahan on each click, rather than calling a method on the
 * delegate directly.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

public final class OldFeedItemClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;
    private final Post2 item;

    private OldFeedItemClickListener(FeedDelegateOld delegate, Post2 item) {
        this.delegate = delegate;
        this.item = item;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, Post2 item) {
        return new OldFeedItemClickListener(delegate, item);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateOpenKelurahan(delegate, item, view);
    }
}
