/*
 * An RxJava Action1 that passes every emitted list to PostFragment.replaceHashtagsOf for the
 * fragment given to bind.
 */
package unnamed;

import rx.functions.Action1;

import java.util.List;

import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostListUpdater implements Action1 {
    private final PostFragment fragment;

    private PostListUpdater(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostListUpdater(postFragment);
    }

    @Override
    public void call(Object hashtags) {
        // The emission is cast to a raw List, and any other type throws ClassCastException here.
        PostFragment.replaceHashtagsOf(this.fragment, (List) hashtags);
    }
}
