/*
 * Sends focus changes of a view to PostFragment.onTitleFocusChangedOf, along with the bound
 * fragment.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostFocusChangeListener implements View.OnFocusChangeListener {
    private final PostFragment fragment;

    private PostFocusChangeListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static View.OnFocusChangeListener bind(PostFragment postFragment) {
        return new PostFocusChangeListener(postFragment);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both gaining and losing focus reach the fragment, and the view and the hasFocus flag
        // pass through unchanged.
        PostFragment.onTitleFocusChangedOf(this.fragment, view, hasFocus);
    }
}
