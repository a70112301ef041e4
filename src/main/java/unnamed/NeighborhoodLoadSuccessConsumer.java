/*
 * Rx success callback bound to one NeighborhoodFragment and its LoadingDialog; it passes each
 * result to NeighborhoodFragment.dispatchAutoDetectedRegion together with both of them.
 */
package unnamed;

import rx.functions.Action1;

import org.evriro.android.features.signup.NeighborhoodFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class NeighborhoodLoadSuccessConsumer implements Action1 {
    private final NeighborhoodFragment fragment;

    private final LoadingDialog dialog;

    private NeighborhoodLoadSuccessConsumer(NeighborhoodFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(NeighborhoodFragment fragment, LoadingDialog dialog) {
        return new NeighborhoodLoadSuccessConsumer(fragment, dialog);
    }

    @Override
    public void call(Object x0) {
        // The subscription has to emit ResultResponse values, or this cast throws
        // ClassCastException.
        NeighborhoodFragment.dispatchAutoDetectedRegion(fragment, dialog, (ResultResponse) x0);
    }
}
