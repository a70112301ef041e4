package unnamed;

import android.view.View;


import org.evriro.android.ui.fragments.post.PostFragment;

/**
 * Forwards focus changes to toggleFooterOf, with the view and whether it now has focus.
 */
public final class PostBodyFocusListener implements View.OnFocusChangeListener {
    private final PostFragment fragment;

    private PostBodyFocusListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static View.OnFocusChangeListener bind(PostFragment postFragment) {
        return new PostBodyFocusListener(postFragment);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        PostFragment.toggleFooterOf(this.fragment, view, hasFocus);
    }
}
