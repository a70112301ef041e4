/*
 * Stateless dialog click listener that forwards every click, with its dialog and button index, to
 * the static dismissDialog helper of ChannelRoomFragmentCity.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentCity;

public final class ChannelRoomCityDefaultClickListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so one instance serves every dialog.
     */
    private static final ChannelRoomCityDefaultClickListener INSTANCE = new ChannelRoomCityDefaultClickListener();

    private ChannelRoomCityDefaultClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragmentCity.dismissDialog(dialog, which);
    }
}
