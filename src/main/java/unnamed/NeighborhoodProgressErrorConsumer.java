/*
 * Rx error callback bound to one NeighborhoodFragment and its ProgressDialog; it passes each error
 * to NeighborhoodFragment.dispatchCountriesError together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodProgressErrorConsumer implements Action1 {
    private final NeighborhoodFragment fragment;

    private final ProgressDialog dialog;

    private NeighborhoodProgressErrorConsumer(NeighborhoodFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(NeighborhoodFragment fragment, ProgressDialog dialog) {
        return new NeighborhoodProgressErrorConsumer(fragment, dialog);
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a Throwable throws ClassCastException.
        NeighborhoodFragment.dispatchCountriesError(fragment, dialog, (Throwable) x0);
    }
}
