/*
 * Swipe-to-refresh listener bound to one MessageAct. Each refresh gesture calls
 * MessageAct.reloadConversationsFor with that activity. It is built through create, since the
 * constructor is private.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.chat.MessageAct;

public final class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MessageAct activity;

    private MessageRefreshListener(MessageAct activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(MessageAct activity) {
        return new MessageRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        MessageAct.reloadConversationsFor(activity);
    }
}
