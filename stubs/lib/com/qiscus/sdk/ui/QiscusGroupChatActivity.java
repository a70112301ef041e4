package com.qiscus.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.qiscus.sdk.data.model.QiscusRoomMember;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Qiscus chat SDK's group chat activity: the chat activity, its bar also naming the members. */
public class QiscusGroupChatActivity extends QiscusChatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (QiscusRoomMember member : qiscusChatRoom.getMembers()) names.add(member.getUsername());
        if (getActionBar() != null) getActionBar().setSubtitle(TextUtils.join(", ", names));
    }
}
