package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The unread counts of mobile_notifAll: mentions, replies, chats, badges and notifications, and
 * the "more" status message ("N" when there is something new under More). Posted on the bus
 * when the counts change.
 */
public class NotificationResponse {

    @SerializedName("mention")
    private int mentionCount;

    @SerializedName("message")
    private String message;

    @SerializedName("badge")
    private int badgeCount;

    @SerializedName("reply")
    private int replyCount;

    @SerializedName("chat")
    private int chatCount;

    @SerializedName("notif")
    private int notifCount;

    public NotificationResponse(int mentionCount, String message, int badgeCount, int replyCount,
                                int chatCount, int notifCount) {
        this.mentionCount = mentionCount;
        this.message = message;
        this.badgeCount = badgeCount;
        this.replyCount = replyCount;
        this.chatCount = chatCount;
        this.notifCount = notifCount;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public String getMessage() {
        return message;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getChatCount() {
        return chatCount;
    }

    public int getNotifCount() {
        return notifCount;
    }

    public int getNotificationCount() {
        return notifCount;
    }

    /** The "more" status: "N" when there is something new to show under More. */
    public String getMoreStatus() {
        return message;
    }
}
