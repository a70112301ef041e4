/*
 * Stateless dialog click listener that forwards every click, with its dialog and button index, to
 * the static dismissDialog helper of ChannelRoomFragment.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragment;

public final class ChannelRoomDefaultClickListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so one instance serves every dialog.
     */
    private static final ChannelRoomDefaultClickListener INSTANCE = new ChannelRoomDefaultClickListener();

    private ChannelRoomDefaultClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragment.dismissDialog(dialog, which);
    }
}
