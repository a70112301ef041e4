/*
 * Function that maps each Boolean through ForumPostActivity.mapBoolean for the activity captured
 * at creation and returns whatever object that call yields, unchanged.
 */
package unnamed;

import rx.functions.Func1;
import org.evriro.android.features.forum.newpost.ForumPostActivity;

public final class PostActivityMapper implements Func1<Boolean, Object> {
    private final ForumPostActivity activity;

    private PostActivityMapper(ForumPostActivity activity) {
        super();
        this.activity = activity;
    }

    public static Func1<Boolean, Object> create(ForumPostActivity activity) {
        return new PostActivityMapper(activity);
    }

    @Override public Object call(Boolean aBoolean) {
        return ForumPostActivity.mapBoolean(activity, aBoolean);
    }
}
