/*
 * Routes clicks on a view to PostFragment.performBack, passing the PostAct activity held here
 * rather than a fragment.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostClickListener implements View.OnClickListener {
    private final PostAct activity;

    private PostClickListener(PostAct postAct) {
        this.activity = postAct;
    }

    /**
     * Each call makes a new listener bound to the given activity.
     */
    public static View.OnClickListener bind(PostAct postAct) {
        return new PostClickListener(postAct);
    }

    @Override
    public void onClick(View view) {
        PostFragment.performBack(this.activity, view);
    }
}
