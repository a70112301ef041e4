/*
 * Click listener that forwards a click to ForumDelegate.onStarClick, passing the delegate, row
 * position and thread captured by create plus the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.adapter.ForumDelegate;

public final class ForumPositionClickListener implements View.OnClickListener {
    private final ForumDelegate delegate;
    /**
     * The position at bind time; it is not refreshed if rows move before the click.
     */
    private final int position;
    private final ForumThread item;

    private ForumPositionClickListener(ForumDelegate delegate, int position, ForumThread item) {
        this.delegate = delegate;
        this.position = position;
        this.item = item;
    }

    public static View.OnClickListener create(ForumDelegate delegate, int position, ForumThread item) {
        return new ForumPositionClickListener(delegate, position, item);
    }

    @Override public void onClick(View view) {
        ForumDelegate.onStarClick(delegate, position, item, view);
    }
}
