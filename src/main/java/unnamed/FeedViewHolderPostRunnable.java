package unnamed;

import android.view.View;

/**
 * End action of a feed row's double-tap heart animation: hides the heart again.
 */
public final class FeedViewHolderPostRunnable implements Runnable {
    private final View heart;

    private FeedViewHolderPostRunnable(View heart) {
        this.heart = heart;
    }

    public static Runnable create(View heart) {
        return new FeedViewHolderPostRunnable(heart);
    }

    @Override public void run() {
        heart.setVisibility(View.GONE);
    }
}
