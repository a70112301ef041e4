package unnamed;

import org.evriro.android.features.report.ReportDescriptionFragment;

import rx.functions.Action1;

/**
 * When no location could be had for a report: the fragment shows the error.
 */
public final class SendErrorAction implements Action1<Throwable> {
    private final ReportDescriptionFragment fragment;

    private SendErrorAction(ReportDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(ReportDescriptionFragment fragment) {
        return new SendErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        ReportDescriptionFragment.showSendErrorFor(fragment, throwable);
    }
}
