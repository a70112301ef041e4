/*
 * A Gson-mapped invite candidate that can also travel through an Android Parcel. The JSON keys id,
 * name, image, invited, joined and value map to the fields below. writeToParcel and the private
 * Parcel constructor must keep the same field order for a round trip to work.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FriendToInvite implements Parcelable {
    @SerializedName("id")
    private String userId;
    @SerializedName("name")
    private String userName;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("invited")
    private boolean invited;
    /**
     * Has no getter or setter. It is filled only by Gson or a Parcel and is read only by toString
     * and writeToParcel.
     */
    @SerializedName("joined")
    private boolean joined;
    /**
     * Read-only in code. It is set only through Gson or a Parcel.
     */
    @SerializedName("value")
    private String value;

    public String getUserId() {
        return userId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getValue() {
        return value;
    }

    public boolean isInvited() {
        return invited;
    }

    /**
     * The parameter is named sent but sets the invited flag.
     */
    public void setInvited(final boolean sent) {
        invited = sent;
    }

    @Override
    public String toString() {
        return "FriendToInvite{" +
                "joined='" + joined + '\'' +
                ", value='" + value + '\'' +
                ", invited='" + invited + '\'' +
                ", id='" + userId + '\'' +
                ", name='" + userName + '\'' +
                ", image='" + imageUrl + '\'' +
                '}';
    }
    /**
     * Gives Gson and callers an empty instance, with strings null and flags false.
     */
    public FriendToInvite() {  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each boolean goes out as one byte, 1 or 0. The order joined, invited, value, userId,
        // userName, imageUrl must match the reads in the Parcel constructor.
        dest.writeByte(this.joined ? (byte) 1 : (byte) 0);
        dest.writeByte(invited ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.imageUrl);
    }

    private FriendToInvite(final Parcel in) {
        // Reads in the same order as writeToParcel. Any nonzero byte counts as true.
        this.joined = in.readByte() != 0;
        this.invited = in.readByte() != 0;
        this.value = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Android finds this factory through the field name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<FriendToInvite> CREATOR = new Parcelable.Creator<FriendToInvite>() {
        @Override
        public FriendToInvite createFromParcel(final Parcel source) {
            return new FriendToInvite(source);
        }

        @Override
        public FriendToInvite[] newArray(final int size) {
            return new FriendToInvite[size];
        }
    };
}
