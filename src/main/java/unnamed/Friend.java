/*
 * Represents another user as Gson reads it from JSON, including follow and block flags, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. Equality and hashCode use only userId. Two entries with the same id
 * therefore match in sets and lists even when their other fields differ.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Friend implements Parcelable {
    @SerializedName("username")
    private String username;

    public String getLevel() {
        return level;
    }

    @SerializedName("curr_level")
    private String level;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("friend_id")
    private String friendId;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("follow")
    private boolean following;

    @SerializedName("isBlocked")
    private boolean blocked;
    @SerializedName("curr_xp")
    private String xp;

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the same avatar field as setAvatar.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public Friend(){}

    public String getUserId() {
        return userId;
    }

    /** The user id, under the name the member list reads. */
    public String getId() {
        return userId;
    }

    /** The username, under the name the member list reads. */
    public String getName() {
        return username;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes seven fields in the order the Parcel constructor reads them. friendId is not written,
     * so it is null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(username);
        out.writeString(userId);
        out.writeString(avatar);
        // Booleans travel as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (following ? 1 : 0));
        out.writeByte((byte) (blocked ? 1 : 0));
        out.writeString(xp);
        out.writeString(level);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch would shift every later field.
     * A non-zero byte reads as true.
     */
    protected Friend(Parcel in) {
        username = in.readString();
        userId = in.readString();
        avatar = in.readString();
        following = in.readByte() != 0;
        blocked = in.readByte() != 0;
        xp = in.readString();
        level = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Friend friend = (Friend) o;

        // Two friends whose userId is null compare equal.
        return userId != null ? userId.equals(friend.userId) : friend.userId == null;

    }

    @Override
    public int hashCode() {
        // A null userId hashes to 0, which keeps hashCode consistent with equals.
        return userId != null ? userId.hashCode() : 0;
    }

    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isBlocked(){
        return blocked;
    }
}
