package unnamed;

import org.evriro.android.features.forum.newpost.ForumPostActivity;

/**
 * Maps each Boolean through ForumPostActivity.mapBoolean, passing along the activity captured at
 * creation.
 */
public final class PostActivityMapper implements fea<Boolean, Object> {
    private final ForumPostActivity activity;

    private PostActivityMapper(ForumPostActivity activity) {
        super();
        this.activity = activity;
    }

    public static fea<Boolean, Object> create(ForumPostActivity activity) {
        return new PostActivityMapper(activity);
    }

    @Override public Object a(Boolean aBoolean) {
        return ForumPostActivity.mapBoolean(activity, aBoolean);
    }
}
