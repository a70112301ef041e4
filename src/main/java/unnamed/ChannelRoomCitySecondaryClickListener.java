/*
 * Dialog button click listener that captures a ChannelRoomFragmentCity and a list when created. On
 * click it passes both, along with the dialog and the button index, to the static
 * onDeleteForEveryoneClicked handler.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentCity;

public final class ChannelRoomCitySecondaryClickListener implements DialogInterface.OnClickListener {
    private final ChannelRoomFragmentCity city;
    private final List list;

    private ChannelRoomCitySecondaryClickListener(ChannelRoomFragmentCity city, List list) {
        this.city = city;
        this.list = list;
    }

    /**
     * Each call builds a new instance, so each dialog keeps its own list.
     */
    public static DialogInterface.OnClickListener create(ChannelRoomFragmentCity city, List list) {
        return new ChannelRoomCitySecondaryClickListener(city, list);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragmentCity.onDeleteForEveryoneClicked(this.city, list, dialog, which);
    }
}
