/*
 * Stateless dialog click listener that forwards every click, with its dialog and button index, to
 * the static dismissDialog helper of ChannelRoomFragmentDistric.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentDistric;

public final class ChannelRoomDistrictDefaultClickListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so one instance serves every dialog that uses it.
     */
    private static final ChannelRoomDistrictDefaultClickListener INSTANCE = new ChannelRoomDistrictDefaultClickListener();

    private ChannelRoomDistrictDefaultClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragmentDistric.dismissDialog(dialog, which);
    }
}
