package com.qiscus.sdk.event;

import com.qiscus.sdk.data.model.QiscusComment;

/** Stand-in for the Qiscus chat SDK's event, posted on the default EventBus for each new comment. */
public class QiscusCommentReceivedEvent {
    private final QiscusComment qiscusComment;

    public QiscusCommentReceivedEvent(QiscusComment qiscusComment) {
        this.qiscusComment = qiscusComment;
    }

    public QiscusComment getQiscusComment() {
        return qiscusComment;
    }
}
