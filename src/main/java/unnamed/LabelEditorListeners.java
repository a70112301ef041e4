/*
 * Editor-action listener for the label search box. create wraps the fragment, and each keyboard
 * action goes with its view, action id and key event to
 * ReportDescriptionFragment.labelEditorActionFor.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import org.evriro.android.features.report.ReportDescriptionFragment;

/**
 * Keyboard action of the label search box: the fragment searches the labels.
 */
public final class LabelEditorListeners implements TextView.OnEditorActionListener {
    private final ReportDescriptionFragment fragment;

    private LabelEditorListeners(ReportDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(ReportDescriptionFragment fragment) {
        return new LabelEditorListeners(fragment);
    }

    /**
     * Returns the fragment's answer unchanged; true tells the TextView the action was handled, so
     * its default handling is skipped.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return ReportDescriptionFragment.labelEditorActionFor(fragment, view, actionId, event);
    }
}
