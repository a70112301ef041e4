package unnamed;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

/**
 * Runnable holding a fragment and a view, both fixed at creation. It passes them together to
 * SearchFragment.removeItemView whenever it runs.
 */
public final class SearchFragmentViewTask implements Runnable {
    private final SearchFragment fragment;
    private final View view;

    private SearchFragmentViewTask(SearchFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Runnable create(SearchFragment fragment, View view) {
        return new SearchFragmentViewTask(fragment, view);
    }

    @Override
    public void run() {
        SearchFragment.removeItemView(this.fragment, this.view);
    }
}
