/*
 * Show listener that runs when the dialog appears. It passes the captured ChannelRoomFragmentCity,
 * AlertDialog and enabled flag, together with the shown DialogInterface, to the static
 * styleDialogButtons helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentCity;

public final class ChannelRoomCityShowListener implements DialogInterface.OnShowListener {
    private final ChannelRoomFragmentCity city;
    /**
     * The AlertDialog is held apart from the DialogInterface given to onShow, so the helper
     * receives both.
     */
    private final AlertDialog dialog;
    private final boolean enabled;

    private ChannelRoomCityShowListener(ChannelRoomFragmentCity city, AlertDialog dialog, boolean enabled) {
        this.city = city;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    public static DialogInterface.OnShowListener create(ChannelRoomFragmentCity
            city, AlertDialog dialog, boolean enabled) {
        return new ChannelRoomCityShowListener(city, dialog, enabled);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ChannelRoomFragmentCity.styleDialogButtons(this.city, this.dialog, this.enabled, dialogInterface);
    }
}
