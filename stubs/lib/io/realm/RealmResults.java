package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Stands in for io.realm.RealmResults: the objects a query found, in insertion order. Deleting
 * through it removes the objects from the Realm and from this list.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }

    public void deleteAllFromRealm() {
        realm.remove(rows);
        rows.clear();
    }

    public void deleteFromRealm(int location) {
        realm.remove(Collections.singletonList(rows.remove(location)));
    }

    /** Emits these results to each subscriber. */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.just(this);
    }
}
