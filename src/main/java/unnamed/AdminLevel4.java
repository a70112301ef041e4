/*
 * Holds one level-4 administrative area name and its code. Gson fills it from the JSON keys
 * adm_lvl_4 and adm_lvl_4_code, and Android passes it between components as a Parcelable.
 * writeToParcel and the private Parcel constructor must use the same field order, name then code.
 * CREATOR calls that constructor when the framework unparcels an instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminLevel4 implements Parcelable {
  @SerializedName("adm_lvl_4")
  String admLvl4;
  @SerializedName("adm_lvl_4_code")
  String admLvl4Code;

  public String getAdmLvl4() {
    return admLvl4;
  }

  public void setAdmLvl4(String admLvl4) {
    this.admLvl4 = admLvl4;
  }

  public String getAdmLvl4Code() {
    return admLvl4Code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.admLvl4);
    dest.writeString(this.admLvl4Code);
  }

  public AdminLevel4() {
  }

  /**
   * Reads the strings in the order writeToParcel wrote them. If the two reads were swapped, the
   * code would land in the name field and the name in the code field.
   */
  private AdminLevel4(Parcel in) {
    this.admLvl4 = in.readString();
    this.admLvl4Code = in.readString();
  }

  public static final Creator<AdminLevel4> CREATOR = new Creator<AdminLevel4>() {
    @Override
    public AdminLevel4 createFromParcel(Parcel source) {
      return new AdminLevel4(source);
    }

    @Override
    public AdminLevel4[] newArray(int size) {
      return new AdminLevel4[size];
    }
  };
}
