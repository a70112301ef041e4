/*
 * Realm-persisted record with a file string, a description, an id and a status. Each has a plain
 * getter and setter. Status is free-form text, so no set of allowed values is enforced here, and
 * unset fields read as null.
 */
package org.evriro.android.model.realm;

import io.realm.RealmObject;

public class ProgressPost extends RealmObject {
    private String file;
    private String desc;
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
