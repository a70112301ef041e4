/*
 * Minimal user model read by Gson and passed as a Parcelable. The block flag arrives as a string,
 * and isBlocked turns it into a three-state Boolean. writeToParcel and the private Parcel
 * constructor handle the four strings in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile2 implements Parcelable{

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("block")
    private String block;

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    public UserProfile2() {
    }


    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.block);
    }

    private UserProfile2(Parcel in) {
        this.userId = in.readString();
        this.username = in.readString();
        this.avatar = in.readString();
        this.block = in.readString();
    }

    /**
     * Static CREATOR that Android's unparcelling looks up; it is the only path into the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UserProfile2> CREATOR = new Parcelable.Creator<UserProfile2>() {
        @Override
        public UserProfile2 createFromParcel(Parcel in) {
            return new UserProfile2(in);
        }

        @Override
        public UserProfile2[] newArray(int size) {
            return new UserProfile2[size];
        }
    };

    public Boolean isBlocked() {
        // A null block gives null, "1" gives true, and any other string, such as "0" or "", gives
        // false.
        return block == null ? null : block.equalsIgnoreCase("1");
    }
}
