package io.realm;

import io.realm.internal.RealmObjectProxy;

/** Stands in for io.realm.RealmObject: the base class of stored model classes. */
public abstract class RealmObject implements RealmModel {

    /**
     * A generated proxy is valid while bound to a row of an open Realm; a plain object (what this
     * Realm stores) always is.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.getRow$realm() != null && !state.getRealm$realm().closed;
        }
        return true;
    }
}
