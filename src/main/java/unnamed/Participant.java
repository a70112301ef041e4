/*
 * Gson fills five string fields. getId and getName return the same fields as getUserId and
 * getUsername. The parcel constructor and writeToParcel use one fixed order: userId, username,
 * email, avatar, avatarUrl. Adding or moving a field means changing both in step. email has no
 * getter and only travels through the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user in a chat room as the chat room API lists them: user id, username, e-mail and avatar.
 * The recipient list reads the same user through getId, getName and getAvatar.
 */
public class Participant implements Parcelable {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("avatar_url")
    private String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return username;
    }

    /**
     * avatar and avatarUrl come from separate JSON keys and are never merged; a key missing from
     * the JSON leaves its field null.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected Participant(Parcel in) {
        userId = in.readString();
        username = in.readString();
        email = in.readString();
        avatar = in.readString();
        avatarUrl = in.readString();
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
