package com.qiscus.sdk.data.model;

/** Stand-in for the Qiscus chat SDK's QiscusAccount: the signed-in chat user. */
public class QiscusAccount {
    private final String email;
    private final String username;
    private final String avatar;

    public QiscusAccount(String email, String username, String avatar) {
        this.email = email;
        this.username = username;
        this.avatar = avatar;
    }

    /** The user id the account was set up with. */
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
