/*
 * Dialog button click listener that captures a ChannelRoomFragmentCity and a list when created. On
 * click it passes both, along with the dialog and the button index, to the static
 * onDeleteForMeClicked handler.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentCity;

public final class ChannelRoomCityPrimaryClickListener implements DialogInterface.OnClickListener {
    private final ChannelRoomFragmentCity city;
    private final List list;

    private ChannelRoomCityPrimaryClickListener(ChannelRoomFragmentCity city, List list) {
        this.city = city;
        this.list = list;
    }

    /**
     * Each call builds a new instance, so each dialog keeps its own list.
     */
    public static DialogInterface.OnClickListener create(ChannelRoomFragmentCity city, List list) {
        return new ChannelRoomCityPrimaryClickListener(city, list);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragmentCity.onDeleteForMeClicked(this.city, list, dialog, which);
    }
}
