package com.qiscus.sdk.data.model;

/** Stand-in for the Qiscus chat SDK's QiscusRoomMember: one participant of a room. */
public class QiscusRoomMember {
    private final String email;
    private final String username;
    private final String avatar;

    public QiscusRoomMember(String email, String username, String avatar) {
        this.email = email;
        this.username = username;
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
