package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's progress indicator icon: opens the progress of the post for its status.
 */
public final class IndicatorTapClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;
    private final int status;
    private final Post2 post;

    private IndicatorTapClickListener(FeedDelegateOld delegate, int status, Post2 post) {
        this.delegate = delegate;
        this.status = status;
        this.post = post;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, int status, Post2 post) {
        return new IndicatorTapClickListener(delegate, status, post);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateIndicatorTap(delegate, status, post, view);
    }
}
