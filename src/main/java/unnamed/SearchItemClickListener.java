/*
 * Click listener bound to one SearchFragment and one ResultItem, both fixed at creation. Each
 * click passes both, with the clicked View, to SearchFragment.onResultClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

public final class SearchItemClickListener implements View.OnClickListener {
    private final SearchFragment fragment;
    private final ResultItem item;

    private SearchItemClickListener(SearchFragment fragment, ResultItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static View.OnClickListener create(SearchFragment fragment, ResultItem item) {
        return new SearchItemClickListener(fragment, item);
    }

    @Override
    public void onClick(View v) {
        SearchFragment.onResultClick(this.fragment, this.item, v);
    }
}
