package unnamed;

import java.util.List;

/**
 * Receives search responses through ApiCallback and the history list through showHistory.
 */
public interface SearchView extends ApiCallback<SearchResponse> {

    void showHistory(List<SearchHistory> entries);
}
