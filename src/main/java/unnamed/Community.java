/*
 * Holds a community (area) record. It carries names and codes for four administrative levels,
 * coordinates, member and population counts, join and selection flags, report and discussion
 * counters, rating and donation figures. Gson fills the annotated fields by their JSON keys, and
 * the public two-argument constructors build partial records locally. writeToParcel and the
 * protected Parcel constructor go through the fields in one shared order, which CREATOR relies on.
 * checked and allowLeave are not written, so a record read back from a Parcel always has both
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Community implements Parcelable {
  /**
   * Has no JSON annotation and no setter; in this class it is set only by the (String, boolean)
   * constructor. The field initializer runs before the Parcel constructor body, so unparceled
   * records keep it false.
   */
  private boolean checked = false;


  @SerializedName("code")
  private String code;
  @SerializedName("banner")
  private String banner;

  @SerializedName("full_name")
  private String fullName;

  @SerializedName("member_count")
  private int memberCount;

  /**
   * The field name differs from its JSON key. population is also the only count here that has a
   * setter.
   */
  @SerializedName("jumlahpenduduk")
  private int population;

  @SerializedName("join")
  private boolean join;

  @SerializedName("joinKel")
  private boolean joinKelurahan;

  @SerializedName("description")
  private String description;

  @SerializedName("lurah_id")
  private String lurahId;

  /**
   * latitude and longitude stay 0.0 when the JSON has no lat or lng key, and 0.0 is
   * indistinguishable from a real coordinate of zero.
   */
  @SerializedName("lat")
  private double latitude;

  @SerializedName("name")
  private String name;

  @SerializedName("avatar")
  private String avatar;

  @SerializedName("myKel")
  private boolean myKelurahan;

  @SerializedName("lng")
  private double longitude;

  @SerializedName("selected")
  private boolean selected;

  @SerializedName("joinKelOther")
  private boolean joinKelOther;

  @SerializedName("count_stats")
  private int countStats;

  /**
   * wait, process and complete are held as strings, not ints, so callers must parse them before
   * doing arithmetic.
   */
  @SerializedName("wait")
  private String wait;

  @SerializedName("process")
  private String process;

  @SerializedName("complete")
  private String complete;

  @SerializedName("kecamatan")
  private String kecamatan;

  @SerializedName("kabupaten")
  private String kabupaten;

  @SerializedName("provinsi")
  private String provinsi;

  @SerializedName("kd_kel")
  private String kdKel;

  @SerializedName("no_telp")
  private String noTelp;

  @SerializedName("district")
  private String district;

  @SerializedName("allow_leave")
  private boolean allowLeave;

  @SerializedName("jumlahlaporan")
  private int reportCount;

  @SerializedName("jumlahlaporandiskusi")
  private int reportDiscussCount;

  @SerializedName("jumlahdiskusi")
  private int discussCount;

  @SerializedName("laporanterakhirGov")
  private int lastReportGov;

  @SerializedName("laporanterakhirBuss")
  private int lastReportBuss;

  @SerializedName("diskusiterakhir")
  private int lastDiscussion;

  /**
   * rating and ratingCount are strings as well; only rating has a setter.
   */
  @SerializedName("rating")
  private String rating;

  @SerializedName("rating_count")
  private String ratingCount;

  @SerializedName("total_donasi")
  private int totalDonation;

  @SerializedName("count_trophy")
  private int countTrophy;

  /**
   * These carry a code and a name for each of levels 1 to 4, the same key pair AdminLevel4 uses
   * for level 4. admLvl2 is the only one with a getter in this class.
   */
  @SerializedName("adm_lvl_4_code")
  private String admLvl4Code;

  @SerializedName("adm_lvl_3_code")
  private String admLvl3Code;

  @SerializedName("adm_lvl_2_code")
  private String admLvl2Code;

  @SerializedName("adm_lvl_1_code")
  private String admLvl1Code;

  @SerializedName("adm_lvl_4")
  private String admLvl4;

  @SerializedName("adm_lvl_3")
  private String admLvl3;

  @SerializedName("adm_lvl_2")
  private String admLvl2;

  @SerializedName("adm_lvl_1")
  private String admLvl1;


  public String getCode() {
    return code;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public String getLurahId() {
    return lurahId;
  }

  public void setPopulation(int population) {
    this.population = population;
  }

  public int getPopulation() {
    return population;
  }

  public String getFullName() {
    return fullName;
  }

  public int getReportDiscussCount() {
    return reportDiscussCount;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public void setJoin(boolean join) {
    this.join = join;
  }

  public boolean isJoin() {
    return join;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean isMyKelurahan() {
    return myKelurahan;
  }

  public double getLongitude() {
    return longitude;
  }

  public boolean isJoinKelOther() {
    return joinKelOther;
  }

  public String getComplete() {
    return complete;
  }

  public String getWait() {
    return wait;
  }

  public String getProcess() {
    return process;
  }

  public int getCountStats() {
    return countStats;
  }

  public String getKecamatan() {
    return kecamatan;
  }

  public String getKdKel() {
    return kdKel;
  }

  public boolean isSelected() {
    return selected;
  }

  public String getKabupaten() {
    return kabupaten;
  }

  public String getNoTelp() {
    return noTelp;

  }

  public void setNoTelp(String tel) {
    this.noTelp = tel;
  }

  public String getDistrict() {
    return district;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public int getLastDiscussion() {
    return lastDiscussion;
  }

  public int getLastReportGov() {
    return lastReportGov;
  }

  public int getLastReportBuss() {
    return lastReportBuss;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public String getRating() {
    return rating;
  }

  public String getRatingCount() {
    return ratingCount;
  }

  public boolean isChecked() {
    return checked;
  }

  public int getTotalDonation() {
    return totalDonation;
  }

  public boolean isAllowLeave() {
    return allowLeave;
  }

  public int getCountTrophy() {
    return countTrophy;
  }

  public Community() {
  }

  public String getAdmLvl2() {
    return admLvl2;
  }

  /**
   * Sets only name and district; every number stays 0, every boolean false and every other string
   * null.
   */
  public Community(String name, String district) {
    this.name = name;
    this.district = district;
  }

  /**
   * Sets only name and the checked flag. checked is set nowhere else in this class.
   */
  public Community(String name, boolean checked) {
    this.name = name;
    this.checked = checked;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Every field except checked and allowLeave is written, each once, in a fixed sequence. When
   * adding a field, place its write and its read at the same position in both methods. Doubles
   * take eight bytes and booleans one.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.code);
    dest.writeString(this.banner);
    dest.writeInt(this.memberCount);
    dest.writeString(this.lurahId);
    dest.writeInt(this.population);
    dest.writeString(this.fullName);
    dest.writeString(this.avatar);
    dest.writeString(this.description);
    // Booleans are written as byte 1 or 0, and the reading side turns any nonzero byte into true.
    dest.writeByte(this.join ? (byte) 1 : (byte) 0);
    dest.writeByte(this.joinKelurahan ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.latitude);
    dest.writeString(this.name);
    dest.writeByte(this.myKelurahan ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.longitude);
    dest.writeByte(this.joinKelOther ? (byte) 1 : (byte) 0);
    dest.writeInt(this.countStats);
    dest.writeString(this.wait);
    dest.writeString(this.process);
    dest.writeString(this.complete);
    dest.writeString(this.kecamatan);
    dest.writeString(this.kabupaten);
    dest.writeString(this.provinsi);
    dest.writeString(this.kdKel);
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    dest.writeString(this.noTelp);
    dest.writeString(this.district);
    dest.writeInt(this.reportCount);
    dest.writeInt(this.reportDiscussCount);
    dest.writeInt(this.discussCount);
    dest.writeInt(this.lastReportGov);
    dest.writeInt(this.lastReportBuss);
    dest.writeInt(this.lastDiscussion);
    dest.writeString(this.rating);
    dest.writeString(this.ratingCount);
    dest.writeInt(this.totalDonation);
    dest.writeInt(this.countTrophy);
    // The four codes go out from level 4 down to level 1, then the four names in the same order.
    // This grouping, not the declaration order, is what the constructor reads back.
    dest.writeString(this.admLvl4Code);
    dest.writeString(this.admLvl3Code);
    dest.writeString(this.admLvl2Code);
    dest.writeString(this.admLvl1Code);
    dest.writeString(this.admLvl4);
    dest.writeString(this.admLvl3);
    dest.writeString(this.admLvl2);
    dest.writeString(this.admLvl1);
  }

  /**
   * protected, so subclasses and same-package code can also unparcel a record. Each read must
   * match its write one for one: a skipped or swapped read misaligns every value after it. Fields
   * not read here keep their initializers.
   */
  protected Community(Parcel in) {
    this.code = in.readString();
    this.banner = in.readString();
    this.memberCount = in.readInt();
    this.lurahId = in.readString();
    this.population = in.readInt();
    this.fullName = in.readString();
    this.avatar = in.readString();
    this.description = in.readString();
    this.join = in.readByte() != 0;
    this.joinKelurahan = in.readByte() != 0;
    this.latitude = in.readDouble();
    this.name = in.readString();
    this.myKelurahan = in.readByte() != 0;
    this.longitude = in.readDouble();
    this.joinKelOther = in.readByte() != 0;
    this.countStats = in.readInt();
    this.wait = in.readString();
    this.process = in.readString();
    this.complete = in.readString();
    this.kecamatan = in.readString();
    this.kabupaten = in.readString();
    this.provinsi = in.readString();
    this.kdKel = in.readString();
    this.selected = in.readByte() != 0;
    this.noTelp = in.readString();
    this.district = in.readString();
    this.reportCount = in.readInt();
    this.reportDiscussCount = in.readInt();
    this.discussCount = in.readInt();
    this.lastReportGov = in.readInt();
    this.lastReportBuss = in.readInt();
    this.lastDiscussion = in.readInt();
    this.rating = in.readString();
    this.ratingCount = in.readString();
    this.totalDonation = in.readInt();
    this.countTrophy = in.readInt();
    this.admLvl4Code = in.readString();
    this.admLvl3Code = in.readString();
    this.admLvl2Code = in.readString();
    this.admLvl1Code = in.readString();
    this.admLvl4 = in.readString();
    this.admLvl3 = in.readString();
    this.admLvl2 = in.readString();
    this.admLvl1 = in.readString();
  }

  public static final Creator<Community> CREATOR = new Creator<Community>() {
    @Override
    public Community createFromParcel(Parcel source) {
      return new Community(source);
    }

    @Override
    public Community[] newArray(int size) {
      return new Community[size];
    }
  };
}
