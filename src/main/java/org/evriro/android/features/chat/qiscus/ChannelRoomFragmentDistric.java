package org.evriro.android.features.chat.qiscus;

import unnamed.EventBus;
import unnamed.NotifEvent;

/**
 * The district (kecamatan) channel room: the channel room's comment actions; on resume it clears
 * the district tab's badge.
 */
public class ChannelRoomFragmentDistric extends ChannelRoomFragment {

    @Override
    public void onResume() {
        super.onResume();
        EventBus.post(new NotifEvent(false, false, false, true, false));
    }
}
