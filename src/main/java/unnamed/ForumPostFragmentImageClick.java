/*
 * Turns a click into a call to the static ForumPostFragment.rotateImageFor, which receives the
 * fragment, view, bitmap and image view fixed at creation plus the view that was clicked. The
 * bitmap and image view stay the same for the listener's lifetime, so each click acts on the image
 * that was captured when the listener was made.
 */
package unnamed;

import android.view.View;

public final class ForumPostFragmentImageClick implements View.OnClickListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;
    private final android.view.View view;
    private final android.graphics.Bitmap bitmap;
    private final android.widget.ImageView imageView;

    private ForumPostFragmentImageClick(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view, android.graphics.Bitmap bitmap, android.widget.ImageView imageView) {
        this.fragment = fragment;
        this.view = view;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment, android.view.View view, android.graphics.Bitmap bitmap, android.widget.ImageView imageView) {
        return new ForumPostFragmentImageClick(fragment, view, bitmap, imageView);
    }

    @Override
    public void onClick(android.view.View v) {
        org.evriro.android.features.forum.post.ForumPostFragment.rotateImageFor(fragment, view, bitmap, imageView, v);
    }
}
