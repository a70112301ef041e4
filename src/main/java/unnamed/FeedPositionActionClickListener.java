/*
 * Click listener that holds only a position and, on each click, passes it with the clicked view to
 * the static FeedDelegate.noOpClickSecond; no delegate instance is involved.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedPositionActionClickListener implements View.OnClickListener {
    private final int position;

    private FeedPositionActionClickListener(int position) {
        this.position = position;
    }

    public static View.OnClickListener create(int position) {
        return new FeedPositionActionClickListener(position);
    }

    @Override public void onClick(View view) {
        FeedDelegate.noOpClickSecond(position, view);
    }
}
