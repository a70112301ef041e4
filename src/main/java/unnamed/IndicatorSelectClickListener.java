/*
 * Click listener for a feed row's progress indicator. create stores the delegate, status and post,
 * and onClick passes them with the clicked view to FeedDelegateOld.delegateIndicatorSelected.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's progress indicator: opens the progress of the post for its status.
 */
public final class IndicatorSelectClickListener implements View.OnClickListener {
    /**
     * These final fields are fixed at create, so a click always reports the status and post the
     * listener was created with, not the row's current data.
     */
    private final FeedDelegateOld delegate;
    private final int status;
    private final Post2 post;

    private IndicatorSelectClickListener(FeedDelegateOld delegate, int status, Post2 post) {
        this.delegate = delegate;
        this.status = status;
        this.post = post;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, int status, Post2 post) {
        return new IndicatorSelectClickListener(delegate, status, post);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateIndicatorSelected(delegate, status, post, view);
    }
}
