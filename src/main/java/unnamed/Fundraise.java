package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The crowdfunding part of a "fundraise" post: target amount, amount collected, number of backers,
 * seconds left and whether the campaign has ended. The backend sends target_fund, collected and
 * donor_count; time_left and complete are read when present.
 */
public class Fundraise implements Parcelable {
    @SerializedName("target_fund")
    private int target;
    @SerializedName("collected")
    private int collected;
    @SerializedName("donor_count")
    private int backerCount;
    @SerializedName("time_left")
    private long timeLeft;
    @SerializedName("complete")
    private boolean complete;

    public int getTarget() { return target; }
    public int getCollected() { return collected; }
    public int getBackerCount() { return backerCount; }
    /** Seconds until the campaign ends. */
    public long getTimeLeft() { return timeLeft; }
    public boolean isComplete() { return complete; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(target);
        dest.writeInt(collected);
        dest.writeInt(backerCount);
        dest.writeLong(timeLeft);
        dest.writeByte((byte) (complete ? 1 : 0));
    }

    public static final Creator<Fundraise> CREATOR = new Creator<Fundraise>() {
        @Override
        public Fundraise createFromParcel(Parcel in) {
            Fundraise fundraise = new Fundraise();
            fundraise.target = in.readInt();
            fundraise.collected = in.readInt();
            fundraise.backerCount = in.readInt();
            fundraise.timeLeft = in.readLong();
            fundraise.complete = in.readByte() != 0;
            return fundraise;
        }

        @Override
        public Fundraise[] newArray(int size) {
            return new Fundraise[size];
        }
    };
}
