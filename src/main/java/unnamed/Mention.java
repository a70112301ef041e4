/*
 * Gson fills both fields from the user_id and username keys. The parcel code writes and reads them
 * in the same order, id then username, and the two orders must stay matched.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A user tagged with @username in a post, thread or comment: the user's id and username. */
public class Mention implements Parcelable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("username")
    private String username;

    public String getUserId() { return userId; }
    public String getUsername() { return username; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
    }

    public static final Creator<Mention> CREATOR = new Creator<Mention>() {
        @Override
        public Mention createFromParcel(Parcel in) {
            // There are no setters, so the fields are assigned directly on a fresh instance, in
            // the order writeToParcel wrote them.
            Mention mention = new Mention();
            mention.userId = in.readString();
            mention.username = in.readString();
            return mention;
        }

        @Override
        public Mention[] newArray(int size) {
            return new Mention[size];
        }
    };
}
