/*
 * Forwards check changes on a CompoundButton to DowngradeProgressFragment.onToggleChangedFor,
 * together with the fragment captured by create.
 */
package unnamed;

import android.widget.CompoundButton;

import org.evriro.android.ui.dialog.DowngradeProgressFragment;

public final class DowngradeProgressCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final DowngradeProgressFragment fragment;

    private DowngradeProgressCheckListener(DowngradeProgressFragment downgradeProgressFragment) {
        fragment = downgradeProgressFragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(DowngradeProgressFragment downgradeProgressFragment) {
        return new DowngradeProgressCheckListener(downgradeProgressFragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The fragment goes first so the static handler knows which instance the toggle belongs
        // to; the button and its new state follow unchanged.
        DowngradeProgressFragment.onToggleChangedFor(this.fragment, compoundButton, isChecked);
    }
}
