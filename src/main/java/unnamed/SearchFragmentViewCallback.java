/*
 * Shared stateless Action1 that casts each emitted value to View and hands it to
 * SearchFragment.handleView; a non-View value throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

public final class SearchFragmentViewCallback implements Action1 {
    private static final SearchFragmentViewCallback INSTANCE = new SearchFragmentViewCallback();

    private SearchFragmentViewCallback() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object view) {
        SearchFragment.handleView((View) view);
    }
}
