/*
 * Adapts SwipeRefreshLayout's refresh callback to SearchContentFragment. It keeps the fragment
 * given to create and, on every refresh gesture, passes it to SearchContentFragment's static
 * onRefresh.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.search.SearchContentFragment;

public final class SearchContentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SearchContentFragment fragment;

    private SearchContentRefreshListener(SearchContentFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SearchContentFragment fragment) {
        return new SearchContentRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        SearchContentFragment.onRefresh(fragment);
    }
}
