/*
 * Animator listener for the double-tap heart. When the animation ends it hands its row holder to
 * HeartAnimationListener.delegateHideHeart; create wraps one holder in a new listener.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;
import org.evriro.android.features.feed.adapter.HeartAnimationListener;

/**
 * End of the double-tap heart animation: hides the heart of the row.
 */
public final class HideHeartListener extends ViewPropertyAnimatorListenerAdapter {
    private final FeedDelegateOld.FeedViewHolder holder;

    private HideHeartListener(FeedDelegateOld.FeedViewHolder holder) {
        this.holder = holder;
    }

    public static HideHeartListener create(FeedDelegateOld.FeedViewHolder holder) {
        return new HideHeartListener(holder);
    }

    /**
     * Only the end callback is overridden; the other callbacks keep the adapter's empty bodies.
     */
    @Override public void onAnimationEnd(View view) {
        HeartAnimationListener.delegateHideHeart(holder);
    }
}
