/*
 * Rx error callback bound to one NeighborhoodFragment and its LoadingDialog; it passes each error
 * to NeighborhoodFragment.dispatchAutoDetectError together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import org.evriro.android.features.signup.NeighborhoodFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class NeighborhoodLoadErrorConsumer implements Action1 {
    private final NeighborhoodFragment fragment;

    private final LoadingDialog dialog;

    private NeighborhoodLoadErrorConsumer(NeighborhoodFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(NeighborhoodFragment fragment, LoadingDialog dialog) {
        return new NeighborhoodLoadErrorConsumer(fragment, dialog);
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a Throwable throws ClassCastException.
        NeighborhoodFragment.dispatchAutoDetectError(fragment, dialog, (Throwable) x0);
    }
}
