package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/** Stands in for io.realm.internal.RealmObjectProxy: what every generated proxy implements. */
public interface RealmObjectProxy extends RealmModel {

    ProxyState realmGet$proxyState();

    /** A detached copy made during one copy run, and the shallowest depth it was reached at. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
