/*
 * Click listener that forwards a tap to the static FeedAdsDelegate.onAdClick, passing the delegate
 * and ad item captured at creation plus the tapped view; create is the only way to build one.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedAdsDelegate;

public final class FeedAdClickListener implements View.OnClickListener {
    private final FeedAdsDelegate delegate;
    private final FeedAdItem adItem;

    private FeedAdClickListener(FeedAdsDelegate delegate, FeedAdItem adItem) {
        this.delegate = delegate;
        this.adItem = adItem;
    }

    public static View.OnClickListener create(FeedAdsDelegate delegate, FeedAdItem adItem) {
        return new FeedAdClickListener(delegate, adItem);
    }

    @Override public void onClick(View view) {
        FeedAdsDelegate.onAdClick(delegate, adItem, view);
    }
}
