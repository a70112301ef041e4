package org.evriro.android.model.realm;

import io.realm.RealmObject;

/**
 * A push notification kept in Realm until it is opened or dismissed; Gson fills it from the push
 * payload, whose keys are the field names. For chat (type 16) username holds the GroupChat JSON
 * and userComment the ChatMessage JSON; userCommentInd is the Indonesian text.
 */
public class NotificationRealm extends RealmObject {
    private String id;
    private String status;
    private String timestamp;
    private boolean read;
    private String userId;
    private String type;
    private String like_count;
    private String comment_count;
    private String avatar;
    private String username;
    private String userCommentInd;
    private String userComment;
    private String labels;
    private String tags;
    private String lat;
    private String lng;
    private String progress;
    private String file;
    private String forum_topic;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getUserCommentInd() {
        return userCommentInd;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getLabels() {
        return labels;
    }

    public String getProgress() {
        return progress;
    }

    public String getForum_topic() {
        return forum_topic;
    }
}
