/*
 * Dialog button click listener that captures a ChannelRoomFragment and a list when created. On
 * click it passes both, along with the dialog and the button index, to the static
 * onDeleteForEveryoneClicked handler.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

import org.evriro.android.features.chat.qiscus.ChannelRoomFragment;

public final class ChannelRoomSecondaryClickListener implements DialogInterface.OnClickListener {
    private final ChannelRoomFragment fragment;
    private final List list;

    private ChannelRoomSecondaryClickListener(ChannelRoomFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * Each call builds a new instance, so each dialog keeps its own list.
     */
    public static DialogInterface.OnClickListener create(ChannelRoomFragment
            fragment, List list) {
        return new ChannelRoomSecondaryClickListener(fragment, list);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChannelRoomFragment.onDeleteForEveryoneClicked(this.fragment, list, dialog, which);
    }
}
