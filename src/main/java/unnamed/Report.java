/*
 * Holds one report option, an id and a name, which Gson reads from the reportId and reportName
 * keys. Android carries it between components as a Parcelable. writeToParcel writes the id then
 * the name, and the Parcel constructor reads them back in that order; CREATOR delegates to that
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Report implements Parcelable {
  @SerializedName("reportId")
  private String reportId;
  @SerializedName("reportName")
  private String reportName;

  public Report() {

  }

  public String getReportName() {
    return reportName;
  }

  public String getReportId() {
    return reportId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.reportId);
    dest.writeString(this.reportName);
  }

  /**
   * Public, so other code can also build a Report directly from a Parcel positioned at its data.
   * It must read in the same id-then-name order that writeToParcel uses.
   */
  public Report(Parcel in) {
    this.reportId = in.readString();
    this.reportName = in.readString();
  }

  public static final Creator<Report> CREATOR = new Creator<Report>() {
    @Override
    public Report createFromParcel(Parcel source) {
      return new Report(source);
    }

    @Override
    public Report[] newArray(int size) {
      return new Report[size];
    }
  };
}
