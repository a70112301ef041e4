/*
 * Room rows travel between screens as Parcelables. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, with booleans as one byte each, and CREATOR is how
 * Android rebuilds them. Only unreadCount has a setter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the chat room list: the room's id, title and avatar, whether it is a group, its last
 * message, how many messages are unread, its members, and whether the list leaves it out.
 */
public class LoadState implements Parcelable {

    /** The newest message of a room: its text, whether it is a file attachment, and its time. */
    public static class LastMessage {
        private String message;
        private boolean file;
        /** Unix time in seconds. */
        private long time;

        public String getMessage() {
            return message;
        }

        public boolean isFile() {
            return file;
        }

        public long getTime() {
            return time;
        }
    }

    private long id;
    private String title;
    private String avatarUrl;
    private boolean group;
    private boolean excluded;
    private int unreadCount;
    /**
     * Starts as an empty object, so getLastMessage is non-null for a room made by either
     * constructor, and the Parcel constructor can fill its fields in place.
     */
    private LastMessage lastMessage = new LastMessage();
    private List<Friend> members = new ArrayList<>();

    public LoadState() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public List<Friend> getMembers() {
        return members;
    }

    protected LoadState(Parcel in) {
        id = in.readLong();
        title = in.readString();
        avatarUrl = in.readString();
        // Reads the byte writeToParcel wrote, 1 for true and 0 for false; any non-zero byte counts
        // as true.
        group = in.readByte() != 0;
        excluded = in.readByte() != 0;
        unreadCount = in.readInt();
        // The nested class's private fields are set directly, which the enclosing class may do.
        lastMessage.message = in.readString();
        lastMessage.file = in.readByte() != 0;
        lastMessage.time = in.readLong();
        members = in.readArrayList(LoadState.class.getClassLoader());
    }

    public static final Creator<LoadState> CREATOR = new Creator<LoadState>() {
        @Override
        public LoadState createFromParcel(Parcel in) {
            return new LoadState(in);
        }

        @Override
        public LoadState[] newArray(int size) {
            return new LoadState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(avatarUrl);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeByte((byte) (excluded ? 1 : 0));
        dest.writeInt(unreadCount);
        dest.writeString(lastMessage.message);
        dest.writeByte((byte) (lastMessage.file ? 1 : 0));
        dest.writeLong(lastMessage.time);
        // writeList writes each member with writeValue, so each Friend must be a value a Parcel
        // can hold, such as a Parcelable.
        dest.writeList(members);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
