/*
 * Presents a Friend as a search result of type PEOPLE by mapping its accessors: the subtitle is
 * the username, the image URL is the level, and the title is the avatar.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: Entity model of a person search result
 */
public class PersonResult extends Friend implements ResultItem {
  @Override public String getSubtitle() {
    return getUsername();
  }

  @Override public String getImageUrl() {
    return getLevel();
  }

  @Override public String getTitle() {
    return getAvatar();
  }

  @Override public ResultType getType() {
    return ResultType.PEOPLE;
  }

  public PersonResult() {
  }

  protected PersonResult(Parcel in) {
    super(in);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Adds no fields of its own, so parceling defers entirely to Friend and CREATOR rebuilds through
   * the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public static final Parcelable.Creator<PersonResult> CREATOR = new Parcelable.Creator<PersonResult>() {
    @Override public PersonResult createFromParcel(Parcel source) {
      return new PersonResult(source);
    }

    @Override public PersonResult[] newArray(int size) {
      return new PersonResult[size];
    }
  };
}
