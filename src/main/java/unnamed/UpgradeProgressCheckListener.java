/*
 * Forwards check changes on a CompoundButton to the static
 * UpgradeProgressFragment.onCheckedChanged, together with the fragment captured by create, so the
 * static handler knows which instance the button belongs to.
 */
package unnamed;

import android.widget.CompoundButton;

import org.evriro.android.ui.dialog.UpgradeProgressFragment;

public final class UpgradeProgressCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final UpgradeProgressFragment fragment;

    private UpgradeProgressCheckListener(UpgradeProgressFragment upgradeProgressFragment) {
        fragment = upgradeProgressFragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(UpgradeProgressFragment upgradeProgressFragment) {
        return new UpgradeProgressCheckListener(upgradeProgressFragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UpgradeProgressFragment.onCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
