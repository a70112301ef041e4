/*
 * An RxJava Action1 that hands each emitted list to PostFragment.setHashtagsOf for the fragment
 * bound at creation.
 */
package unnamed;

import rx.functions.Action1;

import java.util.List;

import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostListAppender implements Action1 {
    private final PostFragment fragment;

    private PostListAppender(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostListAppender(postFragment);
    }

    @Override
    public void call(Object hashtags) {
        // This is a raw List cast, so element types are not checked here, and a value that is not
        // a List throws ClassCastException.
        PostFragment.setHashtagsOf(this.fragment, (List) hashtags);
    }
}
