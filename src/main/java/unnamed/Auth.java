/*
 * Holds six permission flags that Gson reads from the profile JSON, and carries them between
 * components as a Parcelable. Flags absent from the JSON stay false. writeToParcel writes one byte
 * per flag, and the Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a user may do beyond the ordinary: the "auth" object of the profile JSON. A missing flag
 * reads as not allowed.
 */
public class Auth implements Parcelable {

    @SerializedName("admin")
    private boolean admin;

    @SerializedName("moderator")
    private boolean moderator;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("del_forum")
    private boolean delForum;

    @SerializedName("del_com_forum")
    private boolean delComForum;

    @SerializedName("del_com_report")
    private boolean delComReport;

    public Auth() {}

    protected Auth(Parcel in) {
        // Any nonzero byte reads as true, and the reads follow writeToParcel's order exactly.
        admin = in.readByte() != 0;
        moderator = in.readByte() != 0;
        verified = in.readByte() != 0;
        delForum = in.readByte() != 0;
        delComForum = in.readByte() != 0;
        delComReport = in.readByte() != 0;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isModerator() {
        return moderator;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean getDelForum() {
        return delForum;
    }

    public boolean getDelComForum() {
        return delComForum;
    }

    public boolean getDelComReport() {
        return delComReport;
    }

    /**
     * Android uses this to rebuild Auth objects and arrays from a Parcel.
     */
    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel in) {
            return new Auth(in);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as a 1 or 0 byte; an admin who is not a moderator starts with the
        // bytes 1, 0.
        dest.writeByte((byte) (admin ? 1 : 0));
        dest.writeByte((byte) (moderator ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (delForum ? 1 : 0));
        dest.writeByte((byte) (delComForum ? 1 : 0));
        dest.writeByte((byte) (delComReport ? 1 : 0));
    }
}
