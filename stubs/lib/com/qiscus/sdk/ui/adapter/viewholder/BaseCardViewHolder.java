package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

/** Stand-in for the Qiscus chat SDK's base view holder of card (carousel) messages; the subclass renders the cards. */
public abstract class BaseCardViewHolder<E extends QiscusComment> extends BaseMessageViewHolder<E> {
    public BaseCardViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }
}
