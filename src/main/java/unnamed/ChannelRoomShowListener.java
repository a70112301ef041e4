/*
 * Show listener that runs when the dialog appears. It passes the captured ChannelRoomFragment,
 * AlertDialog and enabled flag, together with the shown DialogInterface, to the static
 * styleDialogButtons helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragment;

public final class ChannelRoomShowListener implements DialogInterface.OnShowListener {
    private final ChannelRoomFragment fragment;
    /**
     * The AlertDialog is held apart from the DialogInterface given to onShow, so the helper
     * receives both.
     */
    private final AlertDialog dialog;
    private final boolean enabled;

    private ChannelRoomShowListener(ChannelRoomFragment fragment, AlertDialog dialog, boolean enabled) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    public static DialogInterface.OnShowListener create(ChannelRoomFragment
            fragment, AlertDialog dialog, boolean enabled) {
        return new ChannelRoomShowListener(fragment, dialog, enabled);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ChannelRoomFragment.styleDialogButtons(this.fragment, this.dialog, this.enabled, dialogInterface);
    }
}
