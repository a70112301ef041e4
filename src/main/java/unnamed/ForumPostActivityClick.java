/*
 * Turns a click into a call to the static ForumPostActivity.onClickFor, which receives the
 * activity and view captured at creation plus the view that was clicked.
 */
package unnamed;

import android.view.View;

public final class ForumPostActivityClick implements View.OnClickListener {
    private final org.evriro.android.features.forum.newpost.ForumPostActivity activity;
    /**
     * This view is captured when the listener is made and can differ from the view later passed to
     * onClick.
     */
    private final android.view.View view;

    private ForumPostActivityClick(org.evriro.android.features.forum.newpost.ForumPostActivity activity, android.view.View view) {
        this.activity = activity;
        this.view = view;
    }

    public static View.OnClickListener create(org.evriro.android.features.forum.newpost.ForumPostActivity activity, android.view.View view) {
        return new ForumPostActivityClick(activity, view);
    }

    @Override
    public void onClick(android.view.View v) {
        org.evriro.android.features.forum.newpost.ForumPostActivity.onClickFor(activity, view, v);
    }
}
