package unnamed;

import org.evriro.android.features.feed.adapter.FeedDelegate$FeedViewHolder$1$1;

/**
 * Runnable that invokes the static onPosted hook for the captured task each time it runs.
 */
public final class FeedViewHolderPostRunnable implements Runnable {
    private final FeedDelegate$FeedViewHolder$1$1 task;

    private FeedViewHolderPostRunnable(FeedDelegate$FeedViewHolder$1$1 task) {
        this.task = task;
    }

    public static Runnable create(FeedDelegate$FeedViewHolder$1$1 task) {
        return new FeedViewHolderPostRunnable(task);
    }

    @Override public void run() {
        FeedDelegate$FeedViewHolder$1$1.onPosted(task);
    }
}
