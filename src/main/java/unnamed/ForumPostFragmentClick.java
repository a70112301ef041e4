/*
 * A click listener that calls ForumPostFragment.removeImageItemFor with the fragment and view
 * captured at creation plus the clicked view.
 */
package unnamed;

import android.view.View;

public final class ForumPostFragmentClick implements View.OnClickListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;
    /**
     * This item view is captured at creation and kept apart from the clicked view that onClick
     * receives.
     */
    private final android.view.View view;

    private ForumPostFragmentClick(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static View.OnClickListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view) {
        return new ForumPostFragmentClick(fragment, view);
    }

    @Override
    public void onClick(android.view.View v) {
        org.evriro.android.features.forum.post.ForumPostFragment.removeImageItemFor(fragment, view, v);
    }
}
