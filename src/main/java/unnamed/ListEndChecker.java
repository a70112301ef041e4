/*
 * Decides whether a list scrolled to its end should load the next page, skipping when the
 * paginator is already loading or exhausted.
 */
package unnamed;

import android.widget.ListView;

public class ListEndChecker {

    public static boolean shouldLoadNextPage(ListView listView, Paginator paginator) {
        boolean result = false;
        if (listView.getAdapter() != null) {
            int end = listView.getCount();
            int last = (listView.getCount() > 0) ? listView.getLastVisiblePosition()
                    + listView.getFooterViewsCount() + listView.getHeaderViewsCount() : 0;
            // A list holding only header and footer views never triggers.
            if (end > listView.getFooterViewsCount() + listView.getHeaderViewsCount()) {
                if (last >= end - 1 && !paginator.isExhausted() && !paginator.isLoading())
                    result = true;
            }
        }
        return result;
    }
}
