/*
 * Holds one conversation entry, either a group or a single chat, as read by Gson from JSON. It is
 * passed between Android components as a Parcel. writeToParcel and the protected Parcel
 * constructor keep one field order, and the members list goes through Friend's CREATOR. The styled
 * text from getSpannedMessage is cached in memory only and is rebuilt after unparcelling.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupChat implements Parcelable {

    /**
     * JSON key "member" maps to the whole list of Friend entries.
     */
    @SerializedName("member")
    private List<Friend> members;
    @SerializedName("message")
    private String message;
    @SerializedName("file")
    private String file;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("status")
    private String status;
    @SerializedName("group_id")
    private String groupId;
    /**
     * Travels in the parcel as an int, between timestamp and name.
     */
    @SerializedName("count_unread")
    private int unreadCount;
    @SerializedName("name")
    private String name;
    /**
     * JSON key "isGroup" tells a group entry from a one-to-one chat.
     */
    @SerializedName("isGroup")
    private boolean group;
    /**
     * Lazy cache for getSpannedMessage; not parcelled.
     */
    private SpannableStringBuilder spannedMessage;


    public GroupChat(){
        
    }

    public boolean isGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getFile(){
        return file;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return status;
    }

    public void setMembers(List<Friend> members) {
        this.members = members;
    }

    public List<Friend> getMembers(){
        return members;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId(){
        return groupId;
    }

    public long getTimestamp(){
        return timestamp;
    }

    /**
     * Same steps as in ChatMessage: markup parse, then hashtag styling, then emoticons applied in
     * place at size 56. A null or empty message gives null, and a null parse result is left
     * uncached so a later call retries.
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

    @Override
    public String toString() {
        // Debug text only: unreadCount, name and the group flag are not included.
        return "file = " + file + ", " +
                "status = " + status + ", " +
                "message = " + message + ", " +
                "members = " + members + ", " +
                "groupId = " + groupId + ", " +
                "timestamp = " + timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.file);
        dest.writeString(this.status);
        dest.writeString(this.message);
        // writeTypedList marks a null list, and createTypedArrayList then gives null back, so null
        // members survive the round trip as null.
        dest.writeTypedList(this.members);
        dest.writeString(this.groupId);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.name);
        dest.writeByte(this.group ? (byte) 1 : (byte) 0);
    }

    protected GroupChat(Parcel in) {
        this.file = in.readString();
        this.status = in.readString();
        this.message = in.readString();
        // Needs Friend.CREATOR to rebuild each member from the parcel.
        this.members = in.createTypedArrayList(Friend.CREATOR);
        this.groupId = in.readString();
        this.timestamp = in.readLong();
        this.unreadCount = in.readInt();
        this.name = in.readString();
        this.group = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupChat> CREATOR = new Parcelable.Creator<GroupChat>() {
        @Override
        public GroupChat createFromParcel(Parcel source) {
            return new GroupChat(source);
        }

        @Override
        public GroupChat[] newArray(int size) {
            return new GroupChat[size];
        }
    };
}
