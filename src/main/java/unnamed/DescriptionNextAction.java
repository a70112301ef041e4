package unnamed;

import org.evriro.android.features.report.ReportDescriptionFragment;

import rx.functions.Action1;

/**
 * On each edit of the report text, marks the hashtags the text holds as checked.
 */
public final class DescriptionNextAction implements Action1<String> {
    private final ReportDescriptionFragment fragment;

    private DescriptionNextAction(ReportDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<String> create(ReportDescriptionFragment fragment) {
        return new DescriptionNextAction(fragment);
    }

    @Override
    public void call(String text) {
        ReportDescriptionFragment.highlightTopicsFor(fragment, text);
    }
}
