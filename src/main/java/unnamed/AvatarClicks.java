/*
 * A click listener bound to one adapter and one chat message. On a click it hands both, together
 * with the clicked view, to MessageListAdapter.onAvatarClick, which decides what follows.
 */
package unnamed;

import android.view.View;

import org.evriro.android.adapter.message.MessageListAdapter;

/**
 * Click on a message's avatar: opens the sender's profile through MessageListAdapter.
 */
public final class AvatarClicks implements View.OnClickListener {
    private final MessageListAdapter adapter;
    private final ChatMessage msg;

    private AvatarClicks(MessageListAdapter adapter, ChatMessage msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    /**
     * Returns the plain listener type, so callers depend only on View.OnClickListener.
     */
    public static View.OnClickListener create(MessageListAdapter adapter, ChatMessage msg) {
        return new AvatarClicks(adapter, msg);
    }

    @Override
    public void onClick(View view) {
        MessageListAdapter.onAvatarClick(adapter, msg, view);
    }
}
