/*
 * An RxJava Action1 that forwards each emitted String, with the bound fragment, to
 * PostFragment.updateHashtagSelectionOf.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostTitleHandler implements Action1 {
    private final PostFragment fragment;

    private PostTitleHandler(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static Action1 bind(PostFragment postFragment) {
        return new PostTitleHandler(postFragment);
    }

    @Override
    public void call(Object text) {
        // The text is cast, not converted: null stays null, and any type other than String throws.
        PostFragment.updateHashtagSelectionOf(this.fragment, (String) text);
    }
}
