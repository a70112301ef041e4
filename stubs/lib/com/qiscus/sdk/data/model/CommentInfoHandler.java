package com.qiscus.sdk.data.model;

/** Stand-in for the Qiscus chat SDK's CommentInfoHandler: shows the info of one comment. */
public interface CommentInfoHandler {
    void show(QiscusComment comment);
}
