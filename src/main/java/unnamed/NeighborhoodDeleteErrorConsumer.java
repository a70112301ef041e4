package unnamed;

import rx.functions.Action1;

import android.app.ProgressDialog;

import org.evriro.android.features.signup.NeighborhoodFragment;

/**
 * Rx error callback bound to one NeighborhoodFragment and its ProgressDialog; it passes each error
 * to NeighborhoodFragment.dispatchTownhouseError together with both of them.
 */
public final class NeighborhoodDeleteErrorConsumer implements Action1 {
    private final NeighborhoodFragment fragment;

    private final ProgressDialog dialog;

    private NeighborhoodDeleteErrorConsumer(NeighborhoodFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(NeighborhoodFragment fragment, ProgressDialog dialog) {
        return new NeighborhoodDeleteErrorConsumer(fragment, dialog);
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a Throwable throws ClassCastException.
        NeighborhoodFragment.dispatchTownhouseError(fragment, dialog, (Throwable) x0);
    }
}
