package org.evriro.android.features.chat.qiscus;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.fragment.QiscusChatFragment;

import java.util.List;

import unnamed.EventBus;
import unnamed.ItemList;

/**
 * Base of the channel room screens: the chat SDK's room, whose comment selection goes out on the
 * event bus as an ItemList, and which listens to the bus only while its chat page is the one shown.
 */
public class CustomQiscusChatFragment extends QiscusChatFragment {

    @Override
    protected void onCommentSelected(List<QiscusComment> selectedComments) {
        EventBus.post(new ItemList(selectedComments));
    }

    public void onPageEntered() {
        EventBus.registerSafely(this);
    }

    public void onPageLeft() {
        EventBus.unregisterSafely(this);
    }
}
