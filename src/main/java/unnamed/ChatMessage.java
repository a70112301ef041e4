/*
 * Holds one chat message that Gson reads from JSON and that Android passes between components as a
 * Parcel. writeToParcel and the private Parcel constructor must handle the same fields in the same
 * order, so a field added to one must be added to the other at the same position. The read flag
 * travels in the parcel. The cached styled text is built on demand by getSpannedMessage and is
 * never parcelled, so an unparcelled copy builds it again on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ChatMessage implements Parcelable {

    @SerializedName("username")
    private String username;
    @SerializedName("file")
    private String file;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("group_id")
    private String groupId;
    /**
     * The JSON key is "Id" with a capital I, unlike the lower-case keys above it.
     */
    @SerializedName("Id")
    private String identifier;

    /**
     * Kept in the parcel as one byte, written last.
     */
    private boolean read;
    /**
     * Filled by the first getSpannedMessage call that yields a result and reused after that; it is
     * not written to the parcel.
     */
    private SpannableStringBuilder spannedMessage;

    public ChatMessage(){
        
    }

    public void setUsername(String username){
        this.username = username;
    }

    public String getUsername(){
        return username;
    }

    public void setFile(String file){
        this.file = file;
    }

    public String getFile(){
        return file;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

    /**
     * Builds the text in three steps: CommentMarkupParser turns the raw markup into text,
     * HashTagParser adds hashtag styling with a null third argument, and EmoticonUtil replaces
     * emoticons in place with size argument 56. A null or empty message skips the work and returns
     * null on every call. A null parse result is not cached, so the next call tries again. The
     * context is used only on the call that builds the cache.
     */
    public SpannableStringBuilder getSpannedMessage(Context context) {
        if (spannedMessage == null && !TextUtils.isEmpty(message)) {
            spannedMessage = HashTagParser.parse(context, CommentMarkupParser.parse(message), null);
            if (spannedMessage != null) {
                EmoticonUtil.applyEmoticons(context, spannedMessage, 56);
            }
        }
        return spannedMessage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public String getUserId(){
        return userId;
    }

    /**
     * Debug text only: it leaves out identifier and read.
     */
    @Override
    public String toString() {
        return "username = " + username + ", " +
                "file = " + file + ", " +
                "status = " + status + ", " +
                "message = " + message + ", " +
                "avatar = " + avatar + ", " +
                "groupId = " + groupId + ", "+
                "timestamp = " + timestamp + ", " +
                "userId = " + userId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.file);
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeString(this.avatar);
        dest.writeString(this.groupId);
        dest.writeLong(this.timestamp);
        dest.writeString(this.userId);
        dest.writeString(this.identifier);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so instances come from a parcel only through CREATOR.
     */
    private ChatMessage(Parcel in) {
        this.username = in.readString();
        this.file = in.readString();
        this.status = in.readString();
        this.message = in.readString();
        this.avatar = in.readString();
        this.groupId = in.readString();
        this.timestamp = in.readLong();
        this.userId = in.readString();
        this.identifier = in.readString();
        // Any non-zero byte reads as true; the writer only ever writes 1 or 0.
        this.read = in.readByte() != 0;
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
