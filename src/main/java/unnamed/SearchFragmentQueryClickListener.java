package unnamed;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

/**
 * Click listener bound to one query string. On each click it passes that query, the fragment and
 * the clicked view to SearchFragment.openPoiSearch.
 */
public final class SearchFragmentQueryClickListener implements View.OnClickListener {
    private final SearchFragment fragment;
    private final String query;

    private SearchFragmentQueryClickListener(SearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    public static View.OnClickListener create(SearchFragment fragment, String query) {
        return new SearchFragmentQueryClickListener(fragment, query);
    }

    @Override
    public void onClick(View v) {
        SearchFragment.openPoiSearch(fragment, this.query, v);
    }
}
