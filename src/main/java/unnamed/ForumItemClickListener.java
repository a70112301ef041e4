/*
 * Click listener that forwards a click to ForumDelegate.onSeenByClick, passing the delegate and
 * thread captured by create and the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.adapter.ForumDelegate;

public final class ForumItemClickListener implements View.OnClickListener {
    private final ForumDelegate delegate;
    /**
     * Fixed at creation, so the click reports the thread the row showed when the listener was set.
     */
    private final ForumThread item;

    private ForumItemClickListener(ForumDelegate delegate, ForumThread item) {
        this.delegate = delegate;
        this.item = item;
    }

    public static View.OnClickListener create(ForumDelegate delegate, ForumThread item) {
        return new ForumItemClickListener(delegate, item);
    }

    @Override public void onClick(View view) {
        ForumDelegate.onSeenByClick(delegate, item, view);
    }
}
