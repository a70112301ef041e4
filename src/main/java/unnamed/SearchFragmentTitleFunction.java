package unnamed;

import org.evriro.android.features.search.SearchFragment;

/**
 * Stateless shared transformer. It casts its input to String and returns SearchFragment.mapQuery's
 * result.
 */
public final class SearchFragmentTitleFunction implements Transformer {
    private static final SearchFragmentTitleFunction INSTANCE = new SearchFragmentTitleFunction();

    private SearchFragmentTitleFunction() {
    }

    public static Transformer get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object charSequence) {
        return SearchFragment.mapQuery((String) charSequence);
    }
}
