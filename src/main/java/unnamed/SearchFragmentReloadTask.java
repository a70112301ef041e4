package unnamed;

import org.evriro.android.features.search.SearchFragment;

/**
 * Runnable that calls SearchFragment.showContent on the captured fragment every time it runs.
 */
public final class SearchFragmentReloadTask implements Runnable {
    private final SearchFragment fragment;

    private SearchFragmentReloadTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(SearchFragment fragment) {
        return new SearchFragmentReloadTask(fragment);
    }

    @Override
    public void run() {
        SearchFragment.showContent(fragment);
    }
}
