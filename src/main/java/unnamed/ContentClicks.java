/*
 * Binds one adapter and one message into a click listener, so a click on a row's picture reaches
 * MessageListAdapter.onContentClick together with the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.adapter.message.MessageListAdapter;

/**
 * Click on a message's picture: opens the image through MessageListAdapter.
 */
public final class ContentClicks implements View.OnClickListener {
    private final MessageListAdapter adapter;
    private final ChatMessage msg;

    private ContentClicks(MessageListAdapter adapter, ChatMessage msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    /**
     * Each call builds a new listener, so no state is shared between rows.
     */
    public static View.OnClickListener create(MessageListAdapter adapter, ChatMessage msg) {
        return new ContentClicks(adapter, msg);
    }

    @Override
    public void onClick(View view) {
        MessageListAdapter.onContentClick(adapter, msg, view);
    }
}
