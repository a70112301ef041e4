/*
 * Holds two time figures kept as strings, from "total_time_complete" and "average_time_complete".
 * The class has no getters and travels as a nested Parcelable inside LeaderboardEntry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeStats implements Parcelable {

    @SerializedName("total_time_complete")
    private String totalTimeComplete;

    @SerializedName("average_time_complete")
    private String averageTimeComplete;

    public TimeStats() {
    }

    /**
     * Reads the total before the average, matching writeToParcel. This public constructor also
     * serves CREATOR, which LeaderboardEntry reaches through readParcelable.
     */
    public TimeStats(Parcel in) {
        totalTimeComplete = in.readString();
        averageTimeComplete = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalTimeComplete);
        dest.writeString(averageTimeComplete);
    }

    public static final Creator<TimeStats> CREATOR = new Creator<TimeStats>() {
        @Override
        public TimeStats createFromParcel(Parcel source) {
            return new TimeStats(source);
        }

        @Override
        public TimeStats[] newArray(int size) {
            return new TimeStats[size];
        }
    };
}
