/*
 * Runnable that calls ForumDelegate.resetScale on the view captured at creation each time it runs.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.adapter.ForumDelegate;

public final class ForumViewRunnable implements Runnable {
    private final View view;

    private ForumViewRunnable(View view) {
        this.view = view;
    }

    public static Runnable create(View view) {
        return new ForumViewRunnable(view);
    }

    @Override public void run() {
        ForumDelegate.resetScale(view);
    }
}
