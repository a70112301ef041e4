package io.realm;

/** Stands in for io.realm.RealmModel: marks a class whose objects a Realm stores. */
public interface RealmModel {
}
