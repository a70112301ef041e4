package unnamed;

import org.evriro.android.features.search.SearchFragment;

/**
 * Runnable that calls SearchFragment.animateRefreshIn on the captured fragment every time it runs.
 */
public final class SearchFragmentCleanupTask implements Runnable {
    private final SearchFragment fragment;

    private SearchFragmentCleanupTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(SearchFragment fragment) {
        return new SearchFragmentCleanupTask(fragment);
    }

    @Override
    public void run() {
        SearchFragment.animateRefreshIn(this.fragment);
    }
}
