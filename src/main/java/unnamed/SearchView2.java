package unnamed;

import java.util.List;

/**
 * setLoading shows the load-more indicator for a next-page request, and clearResults empties the
 * list before a fresh search's results arrive.
 */
public interface SearchView2 extends ApiCallback<List<FeedItem>> {
    void setLoading(boolean isLoading);

    void clearResults();
}
