/*
 * Holds counts in the wait, process and complete states, plus a total, a ratio and two string
 * fields; Gson parses it and it travels between components as a Parcelable. The count getters come
 * in pairs that read the same field, so getWait and getWaitCount always agree. The Parcel
 * constructor must read the seven fields in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReportSummary implements Parcelable {

    @SerializedName("process")
    private int process;

    @SerializedName("complete")
    private int complete;

    @SerializedName("ratio")
    private double ratio;

    @SerializedName("wait")
    private int wait;

    @SerializedName("total")
    private int total;

    @SerializedName("positif")
    private String positif;

    @SerializedName("negatif")
    private String negatif;

    public ReportSummary() {
    }

    public int getWait() {
        return wait;
    }

    public int getProcess() {
        return process;
    }

    public int getComplete() {
        return complete;
    }

    /**
     * Returns the same value as getWait. The Count-suffixed getters are aliases and hold no
     * separate state.
     */
    public int getWaitCount() {
        return wait;
    }

    public int getProcessCount() {
        return process;
    }

    public int getCompleteCount() {
        return complete;
    }

    public int getTotal() {
        return total;
    }

    public String getPositif() {
        return positif;
    }

    public String getNegatif() {
        return negatif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(process);
        dest.writeInt(complete);
        dest.writeDouble(ratio);
        dest.writeInt(wait);
        dest.writeInt(total);
        dest.writeString(positif);
        dest.writeString(negatif);
    }

    /**
     * Each int, the double and each string is read in write order. If two ints such as wait and
     * total were swapped, the read would still succeed but each field would hold the other's
     * number.
     */
    protected ReportSummary(Parcel in) {
        process = in.readInt();
        complete = in.readInt();
        ratio = in.readDouble();
        wait = in.readInt();
        total = in.readInt();
        positif = in.readString();
        negatif = in.readString();
    }

    public static final Creator<ReportSummary> CREATOR = new Creator<ReportSummary>() {
        @Override
        public ReportSummary createFromParcel(Parcel in) {
            return new ReportSummary(in);
        }

        @Override
        public ReportSummary[] newArray(int size) {
            return new ReportSummary[size];
        }
    };
}
