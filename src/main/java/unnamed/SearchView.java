package unnamed;

import java.util.List;

/**
 * Receives search responses through ApiCallback and the history list through showResults.
 */
public interface SearchView extends ApiCallback<SearchResponse> {

    void showResults(List<SearchHistory> list);
}
