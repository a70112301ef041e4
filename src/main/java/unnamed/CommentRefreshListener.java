/*
 * Gives the swipe layout a refresh callback that runs on each pull and passes the comment screen
 * to CommentAct's static reload method.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.ui.activities.CommentAct;

/**
 * Pull-to-refresh of the comment list: the comments load again.
 */
public final class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CommentAct activity;

    private CommentRefreshListener(CommentAct activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build the listener.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(CommentAct activity) {
        return new CommentRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        CommentAct.reloadCommentsOf(activity);
    }
}
