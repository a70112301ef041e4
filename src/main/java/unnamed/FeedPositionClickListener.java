/*
 * Click listener that holds only a position and passes it with the clicked view to the static
 * FeedDelegate.noOpClickFirst on every click; it needs no FeedDelegate instance.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedPositionClickListener implements View.OnClickListener {
    private final int position;

    private FeedPositionClickListener(int position) {
        this.position = position;
    }

    public static View.OnClickListener create(int position) {
        return new FeedPositionClickListener(position);
    }

    @Override public void onClick(View view) {
        FeedDelegate.noOpClickFirst(position, view);
    }
}
