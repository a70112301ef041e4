/*
 * Rx action bound to a chooser adapter; it passes each emitted value, cast to String, with that
 * adapter to NeighborhoodFragment.onChooserSearch. It keeps only the adapter, not a fragment.
 */
package unnamed;

import rx.functions.Action1;

import org.evriro.android.adapter.SearchSignupChooseAdapter;
import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodSearchConsumer implements Action1 {
    private final SearchSignupChooseAdapter adapter;

    private NeighborhoodSearchConsumer(SearchSignupChooseAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(SearchSignupChooseAdapter adapter) {
        return new NeighborhoodSearchConsumer(adapter);
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a String throws ClassCastException.
        NeighborhoodFragment.onChooserSearch(adapter, (String) x0);
    }
}
