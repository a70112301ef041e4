/*
 * An RxJava Action1 that passes each emitted String to PostFragment.updateCaptionOf with the bound
 * fragment.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostStringHandler implements Action1 {
    private final PostFragment fragment;

    private PostStringHandler(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostStringHandler(postFragment);
    }

    @Override
    public void call(Object text) {
        // A null emission passes through the cast as null, and any value that is not a String
        // throws ClassCastException.
        PostFragment.updateCaptionOf(this.fragment, (String) text);
    }
}
