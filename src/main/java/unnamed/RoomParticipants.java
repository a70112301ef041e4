/*
 * Holds four lists of Participant parsed from JSON: the participants, the users, and the
 * participants removed and added. The object travels between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the lists in one fixed order, and each list is
 * rebuilt through Participant.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomParticipants implements Parcelable {

    @SerializedName("participants")
    private List<Participant> participants;

    @SerializedName("users")
    private List<Participant> users;

    @SerializedName("participants_removed")
    private List<Participant> participantsRemoved;

    @SerializedName("participants_added")
    private List<Participant> participantsAdded;

    /**
     * The order matters because all four lists share one element type. A swapped read would not
     * fail but would put, for example, the removed participants into participantsAdded. A null
     * list comes back as null.
     */
    protected RoomParticipants(Parcel in) {
        participants = in.createTypedArrayList(Participant.CREATOR);
        users = in.createTypedArrayList(Participant.CREATOR);
        participantsRemoved = in.createTypedArrayList(Participant.CREATOR);
        participantsAdded = in.createTypedArrayList(Participant.CREATOR);
    }

    public static final Creator<RoomParticipants> CREATOR = new Creator<RoomParticipants>() {
        @Override
        public RoomParticipants createFromParcel(Parcel in) {
            return new RoomParticipants(in);
        }

        @Override
        public RoomParticipants[] newArray(int size) {
            return new RoomParticipants[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(participants);
        dest.writeTypedList(users);
        dest.writeTypedList(participantsRemoved);
        dest.writeTypedList(participantsAdded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Participant> getParticipantsRemoved() {
        return participantsRemoved;
    }

    public List<Participant> getParticipantsAdded() {
        return participantsAdded;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<Participant> getUsers() {
        return users;
    }

    public RoomParticipants() {
    }
}
