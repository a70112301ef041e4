package io.realm;

/** Stands in for io.realm.Case: whether a string condition compares case. */
public enum Case {
    SENSITIVE, INSENSITIVE
}
