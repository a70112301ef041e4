package io.realm;

/** Stands in for io.realm.RealmFieldType: the column types the generated proxies use. */
public enum RealmFieldType {
    STRING, BOOLEAN
}
