/*
 * Click listener bound to one SearchFragment and one SearchHistory entry, both fixed at creation.
 * Each click passes both, with the clicked View, to SearchFragment.onHistoryClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

public final class SearchResultClickListener implements View.OnClickListener {
    private final SearchFragment fragment;
    private final SearchHistory item;

    private SearchResultClickListener(SearchFragment fragment, SearchHistory item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static View.OnClickListener create(SearchFragment fragment, SearchHistory item) {
        return new SearchResultClickListener(fragment, item);
    }

    @Override
    public void onClick(View v) {
        SearchFragment.onHistoryClick(this.fragment, this.item, v);
    }
}
