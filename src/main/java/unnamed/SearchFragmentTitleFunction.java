/*
 * Shared stateless Func1 that casts each input to String and returns SearchFragment.mapQuery's
 * result; a non-String input throws ClassCastException.
 */
package unnamed;

import rx.functions.Func1;
import org.evriro.android.features.search.SearchFragment;

public final class SearchFragmentTitleFunction implements Func1 {
    private static final SearchFragmentTitleFunction INSTANCE = new SearchFragmentTitleFunction();

    private SearchFragmentTitleFunction() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object charSequence) {
        return SearchFragment.mapQuery((String) charSequence);
    }
}
