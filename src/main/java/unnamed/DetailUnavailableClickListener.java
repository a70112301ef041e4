package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's place label whose detail is unavailable; the delegate tells the user.
 */
public final class DetailUnavailableClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;

    private DetailUnavailableClickListener(FeedDelegateOld delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate) {
        return new DetailUnavailableClickListener(delegate);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateDetailUnavailable(delegate, view);
    }
}
