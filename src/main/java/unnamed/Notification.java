package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the notification list (mobile_showNotif): who did what (type, text, actor), on which
 * post or forum thread, when (seconds since epoch), how many grouped actions, and whether it was
 * read. Read comes as "0"/"1" or a boolean.
 */
public class Notification {
    /** The post, thread or user the notification is about; marking read goes by it. */
    @SerializedName("pid")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("text")
    private String text;
    @SerializedName("actor_id")
    private String userId;
    @SerializedName("actor_name")
    private String actorName;
    @SerializedName("avatar")
    private String avatarUrl;
    @SerializedName("forum_topic")
    private String forumTopic;
    @SerializedName("timestamp")
    private String time;
    @SerializedName("count")
    private String count = "1";
    @SerializedName("read")
    private String read;
    /** For a message (type 16), the conversation's GroupChat JSON, as in a push. */
    @SerializedName("username")
    private String username;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getText() { return text; }
    /** The actor's user id. */
    public String getUserId() { return userId; }
    public String getActorName() { return actorName; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getForumTopic() { return forumTopic; }
    public String getTime() { return time; }
    public String getCount() { return count; }
    public String getUsername() { return username; }

    public boolean isRead() {
        return "1".equals(read) || "true".equalsIgnoreCase(read);
    }

    public void setRead(String read) {
        this.read = read;
    }
}
