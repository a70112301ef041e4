package com.qiscus.sdk.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.fragment.QiscusChatFragment;

/**
 * Stand-in for the Qiscus chat SDK's chat activity: shows the room of its CHAT_ROOM_DATA extra
 * under an action bar titled with the room name, in the chat config's toolbar, title and status
 * bar colours; the chat itself is the fragment onCreateChatFragment gives.
 */
public class QiscusChatActivity extends FragmentActivity {
    public static final String CHAT_ROOM_DATA = "chat_room_data";

    protected QiscusChatRoom qiscusChatRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qiscusChatRoom = getIntent().getParcelableExtra(CHAT_ROOM_DATA);
        QiscusChatConfig config = Qiscus.getChatConfig();
        SpannableString title = new SpannableString(qiscusChatRoom.getName() != null ? qiscusChatRoom.getName() : "");
        if (config.getTitleColor() != 0) {
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, config.getTitleColor())), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setTitle(title);
        if (getActionBar() != null && config.getToolbarColor() != 0) {
            getActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, config.getToolbarColor())));
        }
        if (config.getStatusBarColor() != 0) getWindow().setStatusBarColor(ContextCompat.getColor(this, config.getStatusBarColor()));
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), onCreateChatFragment()).commit();
        }
    }

    protected QiscusChatFragment onCreateChatFragment() {
        return QiscusChatFragment.newInstance(qiscusChatRoom);
    }
}
