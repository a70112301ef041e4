package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import org.evriro.android.R;

/**
 * Images of the forum-post tips walkthrough, one per page in order; the caller recycles the array.
 */
public final class TipsImages {

    private TipsImages() {
    }

    public static TypedArray obtainImageIds(Context context) {
        return context.getResources().obtainTypedArray(R.array.tips_forum_post);
    }
}
