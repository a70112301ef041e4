/*
 * Carries a room id and a list of user id strings under "room_id" and "user_ids". Values go in
 * only through the setters, and the object can cross components as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomRequest implements Parcelable {

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("user_ids")
    private List<String> userIds;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    /**
     * Reads the room id first, then the string list written by writeStringList. A null list was
     * written as length -1 and comes back as null.
     */
    protected RoomRequest(Parcel in) {
        roomId = in.readString();
        userIds = in.createStringArrayList();
    }

    public static final Creator<RoomRequest> CREATOR = new Creator<RoomRequest>() {
        @Override
        public RoomRequest createFromParcel(Parcel in) {
            return new RoomRequest(in);
        }

        @Override
        public RoomRequest[] newArray(int size) {
            return new RoomRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeStringList(userIds);
    }

    public RoomRequest() {
    }
}
