/*
 * Describes one avatar: id, name, file, level, price in diamonds and coins, description, type, and
 * bought/new flags. Gson fills the fields from the JSON keys in the annotations, and Android
 * carries the object between components as a Parcelable. writeToParcel and the private Parcel
 * constructor walk all ten fields in one fixed order, with booleans stored as single bytes.
 * CREATOR rebuilds instances through that constructor. toString prints seven of the fields for
 * logging.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Avatar implements Parcelable {
  /**
   * The blank line between the annotation and the declaration doesn't matter; the annotation still
   * binds to type.
   */
  @SerializedName("type")

  private String type;
  @SerializedName("isNew")
  private boolean isNew;

  public String getAvatarId() {
    return avatarId;
  }

  public boolean isNew() {
    return isNew;
  }


  public Avatar() {

  }

  @SerializedName("avatarId")
  private String avatarId;

  @SerializedName("isBuyed")
  private boolean buyed;

  @SerializedName("file")
  private String file;

  @SerializedName("diamond")
  private int diamond;

  @SerializedName("avatarName")
  private String avatarName;

  @SerializedName("coin")
  private int coin;

  @SerializedName("level")
  private String level;

  /**
   * buyed is the only field with a setter; every other value comes from JSON or from a Parcel.
   */
  public void setBuyed(boolean buyed) {
    this.buyed = buyed;
  }

  public boolean isBuyed() {
    return buyed;
  }

  public String getFile() {
    return file;
  }

  public int getDiamond() {
    return diamond;
  }

  @SerializedName("desc")
  private String desc;

  public String getAvatarName() {
    return avatarName;
  }

  public String getLevel() {
    return level;
  }

  /**
   * The builder starts empty, so output begins with "avatarID = ". desc, type and isNew are not
   * included.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("");
    sb.append("avatarID = ").append(avatarId);
    sb.append(", isBuyed = ").append(buyed);
    sb.append(", file = ").append(file);
    sb.append(", diamond = ").append(diamond);
    sb.append(", avatarName = ").append(avatarName);
    sb.append(", coin = ").append(coin);
    sb.append(", level = ").append(level);
    return sb.toString();
  }

  public String getDesc() {
    return desc;
  }

  public String getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.avatarId);
    // Each boolean goes out as byte 1 or 0, and the constructor reads any nonzero byte back as
    // true.
    dest.writeByte(this.buyed ? (byte) 1 : (byte) 0);
    dest.writeString(this.file);
    dest.writeInt(this.diamond);
    dest.writeString(this.avatarName);
    dest.writeInt(this.coin);
    dest.writeString(this.level);
    dest.writeString(this.desc);
    dest.writeString(this.type);
    dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
  }

  /**
   * The reads must mirror writeToParcel exactly: avatarId, buyed, file, diamond, avatarName, coin,
   * level, desc, type, isNew. A missing or swapped read shifts every later value into the wrong
   * field.
   */
  private Avatar(Parcel in) {
    this.avatarId = in.readString();
    this.buyed = in.readByte() != 0;
    this.file = in.readString();
    this.diamond = in.readInt();
    this.avatarName = in.readString();
    this.coin = in.readInt();
    this.level = in.readString();
    this.desc = in.readString();
    this.type = in.readString();
    this.isNew = in.readByte() != 0;
  }

  public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
    @Override
    public Avatar createFromParcel(Parcel source) {
      return new Avatar(source);
    }

    @Override
    public Avatar[] newArray(int size) {
      return new Avatar[size];
    }
  };
}
