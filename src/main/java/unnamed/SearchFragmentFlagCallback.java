package unnamed;

import rx.functions.Action1;

import android.view.View;

import org.evriro.android.features.search.SearchFragment;

/**
 * Holds two booleans fixed at creation and applies them to each emitted View through
 * SearchFragment.applyVisibility. The emitted value must be a View.
 */
public final class SearchFragmentFlagCallback implements Action1 {
    private final boolean animate;
    private final boolean visible;

    private SearchFragmentFlagCallback(boolean animate, boolean visible) {
        this.animate = animate;
        this.visible = visible;
    }

    public static Action1 create(boolean animate, boolean visible) {
        return new SearchFragmentFlagCallback(animate, visible);
    }

    @Override
    public void call(Object view) {
        SearchFragment.applyVisibility(animate, visible, (View) view);
    }
}
