/*
 * Rx success callback bound to one NeighborhoodFragment and its ProgressDialog; it passes each
 * result to NeighborhoodFragment.dispatchCitiesLoaded together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodRetrySuccessConsumer implements Action1 {
    private final NeighborhoodFragment fragment;

    private final ProgressDialog dialog;

    private NeighborhoodRetrySuccessConsumer(NeighborhoodFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(NeighborhoodFragment fragment, ProgressDialog dialog) {
        return new NeighborhoodRetrySuccessConsumer(fragment, dialog);
    }

    @Override
    public void call(Object x0) {
        // The subscription has to emit ResultResponse values, or this cast throws
        // ClassCastException.
        NeighborhoodFragment.dispatchCitiesLoaded(fragment, dialog, (ResultResponse) x0);
    }
}
