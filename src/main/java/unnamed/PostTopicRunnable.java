/*
 * A Runnable that calls PostTopicFragment.enableClicksFor on the bound fragment each time it runs.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.PostTopicFragment;

public final class PostTopicRunnable implements Runnable {
    private final PostTopicFragment fragment;

    private PostTopicRunnable(PostTopicFragment postTopicFragment) {
        this.fragment = postTopicFragment;
    }

    /**
     * Each call returns a distinct instance, so two binds of one fragment give separate objects.
     */
    public static Runnable bind(PostTopicFragment postTopicFragment) {
        return new PostTopicRunnable(postTopicFragment);
    }

    @Override
    public void run() {
        PostTopicFragment.enableClicksFor(this.fragment);
    }
}
