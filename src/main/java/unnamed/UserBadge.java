/*
 * Describes a badge as Gson reads it from JSON (type, grade, level, description, avatar and a
 * government flag), plus a local checked flag. It passes between components as a Parcelable. Only
 * checked has a setter, so the JSON fields are read-only once parsed. writeToParcel and the
 * private Parcel constructor share one field order. Because checked travels with the other fields,
 * a selection survives the trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBadge implements Parcelable {

    /**
     * Rebuilds badges through the private Parcel constructor.
     */
    public final static Creator<UserBadge> CREATOR = new Creator<UserBadge>() {

        @Override
        public UserBadge createFromParcel(Parcel in) {
            return new UserBadge(in);
        }

        @Override
        public UserBadge[] newArray(int size) {
            return (new UserBadge[size]);
        }

    }
    ;
    @SerializedName("isGov")
    private boolean government;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("type")
    private String type;
    @SerializedName("grade")
    private String grade;
    @SerializedName("level")
    private int level;
    @SerializedName("desc")
    private String description;
    private boolean checked;

    public String getDescription() {
        return description;
    }

    public String getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public boolean isGovernment() {
        return government;
    }

    public String getAvatar() {
        return avatar;    
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public UserBadge() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go as one byte, 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte((byte) (government ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(type);
        dest.writeString(grade);
        dest.writeInt(level);
        dest.writeString(description);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later field.
     */
    private UserBadge(Parcel in) {
        government = in.readByte() != 0;
        avatar = in.readString();
        type = in.readString();
        grade = in.readString();
        level = in.readInt();
        description = in.readString();
        checked = in.readByte()!=0;
    }

}
