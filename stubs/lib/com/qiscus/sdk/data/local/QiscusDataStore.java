package com.qiscus.sdk.data.local;

import java.io.File;

/**
 * Stand-in for the Qiscus chat SDK's data store, for its one use here: where a comment's downloaded
 * attachment lies. Attachments are kept in one folder, each named by its comment id (plus extension).
 */
public class QiscusDataStore {
    private final File dir;

    public QiscusDataStore(File dir) {
        this.dir = dir;
    }

    /** The downloaded attachment of the comment, or null when it was not downloaded. */
    public File getLocalPath(long commentId) {
        File[] files = dir.listFiles();
        if (files == null) return null;
        for (File file : files) {
            String name = file.getName();
            if (name.equals(String.valueOf(commentId)) || name.startsWith(commentId + ".")) return file;
        }
        return null;
    }
}
