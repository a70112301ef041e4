/*
 * Show listener that runs when the dialog appears. It passes the captured
 * ChannelRoomFragmentDistric, AlertDialog and enabled flag, together with the shown
 * DialogInterface, to the static styleDialogButtons helper of that class.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentDistric;

public final class ChannelRoomDistrictShowListener implements DialogInterface.OnShowListener {
    private final ChannelRoomFragmentDistric district;
    /**
     * The AlertDialog is held apart from the DialogInterface given to onShow, so the helper
     * receives both.
     */
    private final AlertDialog dialog;
    private final boolean enabled;

    private ChannelRoomDistrictShowListener(ChannelRoomFragmentDistric
            district, AlertDialog dialog, boolean enabled) {
        this.district = district;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    public static DialogInterface.OnShowListener create(ChannelRoomFragmentDistric
            district, AlertDialog dialog, boolean enabled) {
        return new ChannelRoomDistrictShowListener(district, dialog, enabled);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ChannelRoomFragmentDistric.styleDialogButtons(this.district, this.dialog, this.enabled, dialogInterface);
    }
}
