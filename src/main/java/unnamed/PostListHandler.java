/*
 * An RxJava Action1 that forwards each emitted list, with the bound fragment, to
 * PostFragment.applyHashtagsOf.
 */
package unnamed;

import rx.functions.Action1;

import java.util.List;

import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostListHandler implements Action1 {
    private final PostFragment fragment;

    private PostListHandler(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostListHandler(postFragment);
    }

    @Override
    public void call(Object hashtags) {
        // Only the outer List type is checked by this cast, and the elements pass through
        // unchecked.
        PostFragment.applyHashtagsOf(this.fragment, (List) hashtags);
    }
}
