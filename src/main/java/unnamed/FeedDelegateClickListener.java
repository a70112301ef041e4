/*
 * Click listener holding one FeedDelegate; every click calls its showDetailUnavailable with the
 * clicked view. Instances come only from create, since the constructor is private.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedDelegateClickListener implements View.OnClickListener {
    private final FeedDelegate delegate;

    private FeedDelegateClickListener(FeedDelegate delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(FeedDelegate delegate) {
        return new FeedDelegateClickListener(delegate);
    }

    @Override public void onClick(View view) {
        delegate.showDetailUnavailable(view);
    }
}
