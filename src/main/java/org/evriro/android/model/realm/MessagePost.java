package org.evriro.android.model.realm;

import io.realm.RealmObject;

/**
 * A chat message waiting in Realm to be sent by MessagePostService: its local id ("MSG" + time),
 * text, the group id and recipient ids (comma-separated user ids) and an optional base64 picture.
 */
public class MessagePost extends RealmObject {
    private String id;
    private String message;
    private String groupId;
    private String rid;
    private String file;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
