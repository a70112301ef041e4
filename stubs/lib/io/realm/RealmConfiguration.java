package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Stands in for io.realm.RealmConfiguration: names the store (default.realm in the app's files
 * directory) that every Realm of this configuration shares.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;

        public Builder(Context context) {
            directory = context.getFilesDir();
        }

        /**
         * The store lives in memory for one process, so it never holds data of an older schema:
         * there is nothing to delete.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getPath());
        }
    }
}
