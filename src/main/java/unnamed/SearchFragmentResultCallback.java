package unnamed;

import rx.functions.Action1;

import org.evriro.android.features.search.SearchFragment;

/**
 * Casts each emitted value to String and passes it to SearchFragment.loadHistoryIfEmpty. A non-String
 * value throws ClassCastException.
 */
public final class SearchFragmentResultCallback implements Action1 {
    private final SearchFragment fragment;

    private SearchFragmentResultCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SearchFragment fragment) {
        return new SearchFragmentResultCallback(fragment);
    }

    @Override
    public void call(Object object) {
        SearchFragment.loadHistoryIfEmpty(this.fragment, (String) object);
    }
}
