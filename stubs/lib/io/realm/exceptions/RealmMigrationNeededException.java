package io.realm.exceptions;

/**
 * Stands in for io.realm.exceptions.RealmMigrationNeededException: a stored table does not match
 * its model class.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage + " (" + path + ")");
    }
}
