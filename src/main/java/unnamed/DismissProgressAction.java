/*
 * Packs a report fragment and its progress dialog into an RxJava Action0, so that a stream's
 * ending step can call the fragment's static dismissProgressFor with both.
 */
package unnamed;

import android.app.ProgressDialog;

import org.evriro.android.features.report.ReportDescriptionFragment;

import rx.functions.Action0;

/**
 * After the location request for a report ends: closes its wait dialog and re-enables sending.
 */
public final class DismissProgressAction implements Action0 {
    private final ReportDescriptionFragment fragment;
    private final ProgressDialog dialog;

    private DismissProgressAction(ReportDescriptionFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action0 create(ReportDescriptionFragment fragment, ProgressDialog dialog) {
        return new DismissProgressAction(fragment, dialog);
    }

    @Override
    public void call() {
        // The dialog passed on is the one captured at create; it is not looked up again from the
        // fragment.
        ReportDescriptionFragment.dismissProgressFor(fragment, dialog);
    }
}
