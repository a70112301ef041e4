/*
 * Runnable that keeps one ReportPreviewFragment and, each time it runs, passes it to
 * ReportPreviewFragment.scrollToBottomOf; create is the only way to obtain one.
 */
package unnamed;

import org.evriro.android.features.report.fragment.ReportPreviewFragment;

public final class ReportPreviewRefresher implements Runnable {
    private final ReportPreviewFragment fragment;

    private ReportPreviewRefresher(ReportPreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ReportPreviewFragment fragment) {
        return new ReportPreviewRefresher(fragment);
    }

    @Override
    public void run() {
        ReportPreviewFragment.scrollToBottomOf(fragment);
    }
}
