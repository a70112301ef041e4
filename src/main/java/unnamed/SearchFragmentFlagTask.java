package unnamed;

import org.evriro.android.features.search.SearchFragment;

/**
 * Runnable passing the fragment and one boolean, both fixed at creation, to
 * SearchFragment.setupListAdapterNoAnimation.
 */
public final class SearchFragmentFlagTask implements Runnable {
    private final SearchFragment fragment;
    private final boolean flag;

    private SearchFragmentFlagTask(SearchFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Runnable create(SearchFragment fragment, boolean visible) {
        return new SearchFragmentFlagTask(fragment, visible);
    }

    @Override
    public void run() {
        SearchFragment.setupListAdapterNoAnimation(this.fragment, this.flag);
    }
}
