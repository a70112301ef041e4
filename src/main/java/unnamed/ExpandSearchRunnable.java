package unnamed;

import org.evriro.android.features.report.ReportDescriptionFragment;

/**
 * Runs after the label search box has collapsed: shows the labels as one row.
 */
public final class ExpandSearchRunnable implements Runnable {
    private final ReportDescriptionFragment fragment;

    private ExpandSearchRunnable(ReportDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ReportDescriptionFragment fragment) {
        return new ExpandSearchRunnable(fragment);
    }

    @Override
    public void run() {
        ReportDescriptionFragment.showTopicsListFor(fragment);
    }
}
