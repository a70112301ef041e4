package com.google.firebase.iid;

/**
 * Stands in for Firebase's FirebaseInstanceId. The token is issued by Firebase's server, which is
 * not reachable here, so no token is ever issued and getToken answers null, as Firebase does
 * before issuing one.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
