package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

/** Stand-in for the Qiscus chat SDK's base view holder of system events (joins, renames): their text alone. */
public abstract class BaseSystemViewHolder extends BaseTextViewHolder {
    public BaseSystemViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }
}
