package unnamed;

import android.view.View;

/**
 * Click listener bound to one fragment and view. Each click calls
 * ForumPostFragment.removeVoteFieldFor with that view and the view that was actually clicked.
 */
public final class ForumPostFragmentOtherClick implements View.OnClickListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;
    private final android.view.View view;

    private ForumPostFragmentOtherClick(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static View.OnClickListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view) {
        return new ForumPostFragmentOtherClick(fragment, view);
    }

    @Override
    public void onClick(android.view.View v) {
        org.evriro.android.features.forum.post.ForumPostFragment.removeVoteFieldFor(fragment, view, v);
    }
}
