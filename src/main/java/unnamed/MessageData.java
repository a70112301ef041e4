package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One chat comment of a room: its text or attachment (with caption and file extension), sender,
 * delivery status and kind. Comments parsed from the chat server's JSON.
 */
public class MessageData {

    /** What a comment holds. */
    public enum Type { TEXT, LINK, REPLY, CONTACT, LOCATION, FILE }

    @SerializedName("id")
    private long id;

    @SerializedName("room_id")
    private long roomId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("email")
    private String senderId;

    @SerializedName("username")
    private String senderName;

    @SerializedName("message")
    private String text;

    @SerializedName("caption")
    private String caption;

    @SerializedName("extension")
    private String extension;

    /** 0 pending, 1 sending, 2 sent, 3 delivered, 4 read. */
    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private Type type = Type.TEXT;

    /** Locked comments cannot be deleted. */
    @SerializedName("locked")
    private boolean locked;

    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    /** The app user id of the sender, for opening a chat with them. */
    public String getUserId() {
        return userId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getText() {
        return text;
    }

    public String getCaption() {
        return caption;
    }

    public boolean hasCaption() {
        return !TextUtils.isEmpty(caption);
    }

    public String getExtension() {
        return extension;
    }

    public int getStatus() {
        return status;
    }

    public Type getType() {
        return type;
    }

    public boolean isLocked() {
        return locked;
    }

    /** Whether the signed-in chat user sent this comment. */
    public boolean isMine() {
        return senderId != null && senderId.equals(ChatSdk.getCurrentUser().getId());
    }

    public boolean isMyComment() {
        return isMine();
    }
}
