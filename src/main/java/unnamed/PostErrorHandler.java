/*
 * An RxJava Action1 that passes each error it receives, together with its bound fragment, to
 * PostFragment.onLocationErrorOf.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostErrorHandler implements Action1 {
    private final PostFragment fragment;

    private PostErrorHandler(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostErrorHandler(postFragment);
    }

    @Override
    public void call(Object throwable) {
        // The raw Action1 takes Object, and a value that is not a Throwable fails this cast with
        // ClassCastException.
        PostFragment.onLocationErrorOf(this.fragment, (Throwable) throwable);
    }
}
