/*
 * Captures, when a like icon's animation is started, everything FeedDelegateOld needs to finish
 * it, and at the animation's end hands that state to the delegate's static
 * delegateAnimateLikeCount. Instances come only from create, since the constructor is private.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * End of a like icon's pop animation: the delegate shrinks it back and shows the new count.
 */
public final class LikeAnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    private final FeedDelegateOld delegate;
    private final ImageView imgLike;
    private final FeedDelegateOld.FeedViewHolder holder;
    /**
     * The like state and count captured when the animation was started; they are passed on
     * unchanged when it ends.
     */
    private final boolean liked;
    private final int likeCount;
    private final Post2 post;

    private LikeAnimationEndListener(FeedDelegateOld delegate, ImageView imgLike, FeedDelegateOld.FeedViewHolder holder,
                                     boolean liked, int likeCount, Post2 post) {
        this.delegate = delegate;
        this.imgLike = imgLike;
        this.holder = holder;
        this.liked = liked;
        this.likeCount = likeCount;
        this.post = post;
    }

    public static LikeAnimationEndListener create(FeedDelegateOld delegate, ImageView imgLike, FeedDelegateOld.FeedViewHolder holder,
                                                  boolean liked, int likeCount, Post2 post) {
        return new LikeAnimationEndListener(delegate, imgLike, holder, liked, likeCount, post);
    }

    /**
     * The view argument is ignored; the delegate works on the captured imgLike and holder instead.
     */
    @Override public void onAnimationEnd(View view) {
        FeedDelegateOld.delegateAnimateLikeCount(delegate, imgLike, holder, liked, likeCount, post);
    }
}
