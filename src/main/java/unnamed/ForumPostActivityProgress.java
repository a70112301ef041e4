/*
 * BooleanCallback that forwards every change to ForumPostActivity.onProgressChanged for the
 * activity captured at creation, passing the new value unchanged.
 */
package unnamed;

import org.evriro.android.features.forum.newpost.ForumPostActivity;

public final class ForumPostActivityProgress implements BooleanCallback {
    private final ForumPostActivity activity;

    private ForumPostActivityProgress(ForumPostActivity activity) {
        super();
        this.activity = activity;
    }

    public static BooleanCallback create(ForumPostActivity activity) {
        return new ForumPostActivityProgress(activity);
    }


    @Override public void onChanged(boolean next) {
        ForumPostActivity.onProgressChanged(activity, next);
    }
}
