/*
 * Single shared raw Comparator that casts both arguments to Comment and defers ordering to
 * FeedDelegate.compareComments; sorting anything other than Comment objects throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedEntryComparator implements Comparator {
    private static final FeedEntryComparator instance = new FeedEntryComparator();

    private FeedEntryComparator() {}

    public static Comparator getInstance() {
        return instance;
    }

    @Override public int compare(Object o1, Object o2) {
        return FeedDelegate.compareComments((Comment) o1, (Comment) o2);
    }
}
