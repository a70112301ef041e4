package unnamed;

import rx.functions.Action1;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

/**
 * Holds two booleans fixed at creation and applies them to each emitted View through
 * SearchFragment.applyFlags. The emitted value must be a View.
 */
public final class SearchFragmentFlagCallback implements Action1 {
    private final boolean showFirst;
    private final boolean showSecond;

    private SearchFragmentFlagCallback(boolean showFirst, boolean showSecond) {
        this.showFirst = showFirst;
        this.showSecond = showSecond;
    }

    public static Action1 create(boolean showFirst, boolean showSecond) {
        return new SearchFragmentFlagCallback(showFirst, showSecond);
    }

    @Override
    public void call(Object view) {
        SearchFragment.applyFlags(showFirst, showSecond, (View) view);
    }
}
