/*
 * A Runnable that, each time it runs, calls PostFragment.hideKeyboardOf with the fragment fixed at
 * bind time.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostRunnable implements Runnable {
    private final PostFragment fragment;

    private PostRunnable(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    /**
     * Returns a fresh instance on each call.
     */
    public static Runnable bind(PostFragment postFragment) {
        return new PostRunnable(postFragment);
    }

    @Override
    public void run() {
        PostFragment.hideKeyboardOf(this.fragment);
    }
}
