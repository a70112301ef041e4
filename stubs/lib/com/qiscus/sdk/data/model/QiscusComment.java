package com.qiscus.sdk.data.model;

import com.qiscus.sdk.Qiscus;

import java.util.Date;

/** Stand-in for the Qiscus chat SDK's QiscusComment: one message in a room. */
public class QiscusComment {
    private long id;
    private final long roomId;
    private final String senderEmail;
    private final String sender;
    private final String message;
    private final Date time;

    public QiscusComment(long roomId, String senderEmail, String sender, String message) {
        this.roomId = roomId;
        this.senderEmail = senderEmail;
        this.sender = sender;
        this.message = message;
        this.time = new Date();
    }

    /** Builds a comment from the signed-in account. */
    public static QiscusComment generateMessage(long roomId, String message) {
        QiscusAccount me = Qiscus.getQiscusAccount();
        return new QiscusComment(roomId, me.getEmail(), me.getUsername(), message);
    }

    public long getId() {
        return id;
    }

    /** Set by the store when the comment is posted. */
    public void setId(long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public Date getTime() {
        return time;
    }

    public boolean isMyComment() {
        return Qiscus.hasSetupUser() && Qiscus.getQiscusAccount().getEmail().equals(senderEmail);
    }

    @Override
    public String toString() {
        return sender + ": " + message;
    }
}
