package unnamed;

import java.util.List;

/**
 * setLoading marks a next-page request, and hideLoading ends the loading display.
 */
public interface SearchView2 extends ApiCallback<List<FeedItem>> {
    void setLoading(boolean isLoading);

    void hideLoading();
}
