/*
 * Injection contract for the search screens: one method per fragment type, each setting that
 * fragment's injected fields from the component's object graph.
 */
package unnamed;

import org.evriro.android.features.search.SearchFragment;
import org.evriro.android.features.search.detail.SearchDetailFragment;
import org.evriro.android.features.search.top.TopSearchFragment;

public interface SearchComponent {
    void injectSearch(SearchFragment fragment);

    void injectDetail(SearchDetailFragment fragment);

    void injectTop(TopSearchFragment fragment);
}
