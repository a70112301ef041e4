/*
 * Holds one leaderboard row parsed by Gson: a rank, names and area names, a list of activity
 * items, and nested time and report summaries. To pass it between components, writeToParcel and
 * the Parcel constructor must handle the nine fields in the same order. They hand the activity
 * list to ActivityItem.CREATOR and the two nested objects to their own Parcelable code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardEntry implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("details")
    private List<ActivityItem> details;

    @SerializedName("rank")
    private int rank;

    @SerializedName("nama")
    private String nama;

    @SerializedName("time")
    private TimeStats time;

    @SerializedName("report")
    private ReportSummary report;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("kelurahan")
    private String kelurahan;

    @SerializedName("kecamatan")
    private String kecamatan;

    public LeaderboardEntry() {
    }

    public String getCode() {
        return code;
    }

    public int getRank() {
        return rank;
    }

    public String getNama() {
        return nama;
    }

    public ReportSummary getReport() {
        return report;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // A typed list writes only the contents of each element, not its class, so the reader must
        // name ActivityItem.CREATOR. A null list is written as length -1 and read back as null.
        dest.writeTypedList(details);
        dest.writeInt(rank);
        dest.writeString(nama);
        // writeParcelable records the class name before the contents. That is why the constructor
        // passes a class loader to rebuild TimeStats and ReportSummary.
        dest.writeParcelable(time, 0);
        dest.writeParcelable(report, 0);
        dest.writeString(avatar);
        dest.writeString(kelurahan);
        dest.writeString(kecamatan);
    }

    protected LeaderboardEntry(Parcel in) {
        code = in.readString();
        details = in.createTypedArrayList(ActivityItem.CREATOR);
        rank = in.readInt();
        nama = in.readString();
        time = in.readParcelable(TimeStats.class.getClassLoader());
        report = in.readParcelable(ReportSummary.class.getClassLoader());
        avatar = in.readString();
        kelurahan = in.readString();
        kecamatan = in.readString();
    }

    public static final Creator<LeaderboardEntry> CREATOR = new Creator<LeaderboardEntry>() {
        @Override
        public LeaderboardEntry createFromParcel(Parcel in) {
            return new LeaderboardEntry(in);
        }

        @Override
        public LeaderboardEntry[] newArray(int size) {
            return new LeaderboardEntry[size];
        }
    };
}
