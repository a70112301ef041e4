package io.realm;

import io.realm.internal.Row;

/**
 * Stands in for io.realm.ProxyState: the Realm and row a generated proxy reads and writes. This
 * Realm stores plain model objects and makes no proxies, so no proxy here is ever bound to a row.
 */
public final class ProxyState {

    private Realm realm;
    private Row row;

    public ProxyState(Class<? extends RealmModel> clazz, RealmModel model) {
    }

    public Realm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }
}
