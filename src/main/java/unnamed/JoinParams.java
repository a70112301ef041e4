package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a forum thread's poll with its vote count, as Gson reads it from "count_vote"
 * and "your_vote"; parcelled with the thread.
 */
public class JoinParams implements Parcelable {

    public static final Creator<JoinParams> CREATOR = new Creator<JoinParams>() {
        @Override
        public JoinParams createFromParcel(Parcel in) {
            return new JoinParams(in);
        }

        @Override
        public JoinParams[] newArray(int size) {
            return new JoinParams[size];
        }
    };

    @SerializedName("id")
    private String id;

    /** The option's text, URL-encoded. */
    @SerializedName("name")
    private String title;

    @SerializedName("count")
    private int count;

    protected JoinParams(Parcel in) {
        id = in.readString();
        title = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return id;
    }

    /** The option's vote count, under the name the kelurahan thread screen reads. */
    public int getVoteCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
