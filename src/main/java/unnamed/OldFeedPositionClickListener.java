/*
 * Click listener that passes its FeedDelegateOld, post, captured position and the clicked view to
 * the static FeedDelegateOld.delegateOpenComment. The position is fixed when create runs and does
 * not follow later changes to the list.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

public final class OldFeedPositionClickListener implements View.OnClickListener {
    private final FeedDelegateOld delegate;
    private final Post2 item;
    private final int position;

    private OldFeedPositionClickListener(FeedDelegateOld delegate, Post2 item, int position) {
        this.delegate = delegate;
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(FeedDelegateOld delegate, Post2 item, int position) {
        return new OldFeedPositionClickListener(delegate, item, position);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.delegateOpenComment(delegate, item, position, view);
    }
}
