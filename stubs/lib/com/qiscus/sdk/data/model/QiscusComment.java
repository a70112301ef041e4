package com.qiscus.sdk.data.model;

import com.qiscus.sdk.Qiscus;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Qiscus chat SDK's QiscusComment: one message in a room. An attachment is a
 * message "[file] url [/file] caption"; a message holding a web address is a link.
 */
public class QiscusComment {
    /** What a comment holds. */
    public enum Type { TEXT, LINK, REPLY, CONTACT, LOCATION, FILE }

    private static final Pattern FILE = Pattern.compile("\\[file\\]\\s*(\\S+)\\s*\\[/file\\]\\s*(.*)", Pattern.DOTALL);
    private long id;
    private final long roomId;
    private final String senderEmail;
    private final String sender;
    private final String message;
    private final Date time;

    public QiscusComment(long roomId, String senderEmail, String sender, String message) {
        this(roomId, senderEmail, sender, message, new Date());
    }

    /** A comment as the server keeps it, written at time. */
    public QiscusComment(long roomId, String senderEmail, String sender, String message, Date time) {
        this.roomId = roomId;
        this.senderEmail = senderEmail;
        this.sender = sender;
        this.message = message;
        this.time = time;
    }

    /** Builds a comment from the signed-in account. */
    public static QiscusComment generateMessage(long roomId, String message) {
        QiscusAccount me = Qiscus.getQiscusAccount();
        return new QiscusComment(roomId, me.getEmail(), me.getUsername(), message);
    }

    public long getId() {
        return id;
    }

    /** Set from the server's answer when the comment is posted. */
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

    /** 0 pending until the server takes it, then 2 (on the server). */
    public int getStatus() {
        return id == 0 ? 0 : 2;
    }

    /** A comment still pending can't be deleted. */
    public boolean isLocked() {
        return getStatus() < 2;
    }

    public Type getType() {
        if (FILE.matcher(message).matches()) return Type.FILE;
        return Patterns.WEB_URL.matcher(message).find() ? Type.LINK : Type.TEXT;
    }

    /** The caption of an attachment; null for other comments. */
    public String getCaption() {
        Matcher m = FILE.matcher(message);
        return m.matches() ? m.group(2) : null;
    }

    public boolean hasCaption() {
        String caption = getCaption();
        return caption != null && !caption.isEmpty();
    }

    /** The address of an attachment; null for other comments. */
    public Uri getAttachmentUri() {
        Matcher m = FILE.matcher(message);
        return m.matches() ? Uri.parse(m.group(1)) : null;
    }

    /** The file extension of an attachment's url; null for other comments. */
    public String getExtension() {
        Matcher m = FILE.matcher(message);
        return m.matches() ? MimeTypeMap.getFileExtensionFromUrl(m.group(1)) : null;
    }

    public boolean isMyComment() {
        return Qiscus.hasSetupUser() && Qiscus.getQiscusAccount().getEmail().equals(senderEmail);
    }

    @Override
    public String toString() {
        return sender + ": " + message;
    }
}
