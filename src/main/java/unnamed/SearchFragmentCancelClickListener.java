/*
 * Click listener bound to one SearchFragment and one query, both fixed at creation. Each click
 * passes them with the clicked View to SearchFragment.openKelurahanSearch, so a different query
 * needs a new listener.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

public final class SearchFragmentCancelClickListener implements View.OnClickListener {
    private final SearchFragment fragment;
    private final String query;

    private SearchFragmentCancelClickListener(SearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    public static View.OnClickListener create(SearchFragment fragment, String query) {
        return new SearchFragmentCancelClickListener(fragment, query);
    }

    @Override
    public void onClick(View v) {
        SearchFragment.openKelurahanSearch(this.fragment, this.query, v);
    }
}
