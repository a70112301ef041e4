/*
 * Turns a click into a call to the static ForumPostActivity.onImageClickFor, which receives the
 * activity, view, bitmap and image view fixed at creation plus the view that was clicked. The
 * bitmap and image view are held for the listener's whole lifetime, so each click acts on the
 * image that was captured when the listener was made.
 */
package unnamed;

import android.view.View;

public final class ForumPostActivityImageClick implements View.OnClickListener {
    private final org.evriro.android.features.forum.newpost.ForumPostActivity activity;
    private final android.view.View view;
    private final android.graphics.Bitmap bitmap;
    private final android.widget.ImageView imageView;

    private ForumPostActivityImageClick(org.evriro.android.features.forum.newpost.ForumPostActivity activity, android.view.View view, android.graphics.Bitmap bitmap, android.widget.ImageView imageView) {
        this.activity = activity;
        this.view = view;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(org.evriro.android.features.forum.newpost.ForumPostActivity activity, android.view.View view, android.graphics.Bitmap bitmap, android.widget.ImageView imageView) {
        return new ForumPostActivityImageClick(activity, view, bitmap, imageView);
    }

    @Override
    public void onClick(android.view.View v) {
        org.evriro.android.features.forum.newpost.ForumPostActivity.onImageClickFor(activity, view, bitmap, imageView, v);
    }
}
