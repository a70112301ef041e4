/*
 * Wraps a settings fragment in a dialog click listener that passes the dialog and the pressed
 * button, unchanged, to the fragment's static handler.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.fragments.settings.MainSettingFragment;

/**
 * Positive button of the leave-neighborhood prompt: hands the click to
 * MainSettingFragment.onLeaveClicked.
 */
public final class DialogClickListeners implements DialogInterface.OnClickListener {
    private final MainSettingFragment fragment;

    private DialogClickListeners(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener, which keeps a reference to the fragment for as long as the
     * listener itself is held.
     */
    public static DialogInterface.OnClickListener create(MainSettingFragment fragment) {
        return new DialogClickListeners(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainSettingFragment.onLeaveClicked(fragment, dialog, which);
    }
}
