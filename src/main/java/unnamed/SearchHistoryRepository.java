/*
 * Contract for storing, reading and clearing recent search keywords.
 */
package unnamed;

import rx.Observable;
import java.util.List;

public interface SearchHistoryRepository {

    void add(String searchString);

    Observable<List<SearchHistory>> getHistory();

    void clear();
}
