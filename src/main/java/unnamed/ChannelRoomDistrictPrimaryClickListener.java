/*
 * Dialog button click listener that captures a ChannelRoomFragmentDistric and a list when created.
 * On click it passes both, along with the dialog and the button index, to the static
 * onDeleteForMeClicked handler of that class.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragmentDistric;

public final class ChannelRoomDistrictPrimaryClickListener implements DialogInterface.OnClickListener {
    private final ChannelRoomFragmentDistric district;
    private final List list;

    private ChannelRoomDistrictPrimaryClickListener(ChannelRoomFragmentDistric
            district, List list) {
        this.district = district;
        this.list = list;
    }

    /**
     * Each call builds a new instance, so each dialog keeps its own list and target.
     */
    public static DialogInterface.OnClickListener create(ChannelRoomFragmentDistric
            district, List list) {
        return new ChannelRoomDistrictPrimaryClickListener(district, list);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragmentDistric.onDeleteForMeClicked(this.district, list, dialog, which);
    }
}
