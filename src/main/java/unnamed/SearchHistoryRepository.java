package unnamed;

import java.util.List;

/**
 * Holds recent search keywords. add and clear may finish after they return.
 */
public interface SearchHistoryRepository {

    void add(String searchString);

    fdb<List<SearchHistory>> getHistory();

    void clear();
}
