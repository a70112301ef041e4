/*
 * The task holds no other state, so one instance can be posted any number of times and always
 * repeats the same setRefreshing call; create returns it as a plain Runnable.
 */
package unnamed;

import org.evriro.android.features.search.SearchFragment;

/**
 * Runnable passing the fragment and one boolean, both fixed at creation, to
 * SearchFragment.setRefreshing.
 */
public final class SearchFragmentFlagTask implements Runnable {
    private final SearchFragment fragment;
    private final boolean refreshing;

    private SearchFragmentFlagTask(SearchFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    public static Runnable create(SearchFragment fragment, boolean refreshing) {
        return new SearchFragmentFlagTask(fragment, refreshing);
    }

    @Override
    public void run() {
        SearchFragment.setRefreshing(this.fragment, this.refreshing);
    }
}
