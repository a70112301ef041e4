/*
 * Shared raw Comparator that casts both arguments to Comment and orders them with
 * FeedDelegateOld.compareComments; non-Comment arguments throw ClassCastException. Use
 * getInstance, as the constructor is private.
 */
package unnamed;

import java.util.Comparator;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

public final class OldFeedEntryComparator implements Comparator {
    private static final OldFeedEntryComparator instance = new OldFeedEntryComparator();

    private OldFeedEntryComparator() {}

    public static Comparator getInstance() {
        return instance;
    }

    @Override public int compare(Object o1, Object o2) {
        return FeedDelegateOld.compareComments((Comment) o1, (Comment) o2);
    }
}
