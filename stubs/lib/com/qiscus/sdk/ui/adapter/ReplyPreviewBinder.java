package com.qiscus.sdk.ui.adapter;

import com.qiscus.sdk.data.model.QiscusComment;

/** Stand-in for the Qiscus chat SDK's reply item click listener: told when the quoted message of a reply is tapped. */
public interface ReplyPreviewBinder {
    void onReplyItemClick(QiscusComment reply);
}
