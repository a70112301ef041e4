/*
 * RxJava Action1 that forwards each emitted rating to submitRating on the captured FeedDelegate,
 * together with the item state, view holder and FeedItem fixed at creation.
 */
package unnamed;

import rx.functions.Action1;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedRatingCallback implements Action1 {
    private final FeedDelegate delegate;
    private final FeedItemState itemState;
    private final FeedDelegate.FeedViewHolder holder;
    private final FeedItem metrics;

    private FeedRatingCallback(FeedDelegate delegate, FeedItemState itemState, FeedDelegate.FeedViewHolder holder, FeedItem metrics) {
        this.delegate = delegate;
        this.itemState = itemState;
        this.holder = holder;
        this.metrics = metrics;
    }

    public static Action1 create(FeedDelegate delegate, FeedItemState itemState, FeedDelegate.FeedViewHolder holder, FeedItem metrics) {
        return new FeedRatingCallback(delegate, itemState, holder, metrics);
    }

    /**
     * The raw Action1 hands over an Object, which is cast to Float; a value of any other type
     * throws ClassCastException here.
     */
    @Override public void call(final Object rating) {
        delegate.submitRating(itemState, holder, metrics, (Float) rating);
    }
}
