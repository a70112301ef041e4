package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's label: opens the post's progress when it is a live (lois) post.
 */
public final class OpenProgressWhenClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;
    private final boolean isLivePost;
    private final Post2 post;

    private OpenProgressWhenClickListener(FeedDelegateOld delegate, boolean isLivePost, Post2 post) {
        this.delegate = delegate;
        this.isLivePost = isLivePost;
        this.post = post;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, boolean isLivePost, Post2 post) {
        return new OpenProgressWhenClickListener(delegate, isLivePost, post);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateOpenProgressWhen(delegate, isLivePost, post, view);
    }
}
