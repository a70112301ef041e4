package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

/** Stand-in for the Qiscus chat SDK's base view holder of video attachments: shown like an image, opened in a viewer. */
public abstract class BaseVideoViewHolder extends BaseImageViewHolder {
    public BaseVideoViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }
}
