package com.qiscus.sdk.data.model;

import java.util.List;

/** Stand-in for the Qiscus chat SDK's ForwardCommentHandler: told which comments to forward. */
public interface ForwardCommentHandler {
    void forward(List<QiscusComment> comments);
}
