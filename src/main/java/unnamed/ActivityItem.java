/*
 * Holds one activity record that Gson reads from JSON through the annotated key names, and carries
 * it between Android components as a Parcelable. Gson fills the fields by reflection after the
 * no-arg constructor runs. The Parcel constructor and writeToParcel move the same eleven fields in
 * one fixed order, and CREATOR links both to the framework. Identity rests on the numeric id
 * alone, so equality and hashing ignore every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityItem implements Parcelable {

    @SerializedName("duration")
    private String duration;

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private long id;

    @SerializedName("progress")
    private String progress;

    @SerializedName("time_stamp")
    private String timeStamp;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("description")
    private String description;


    public ActivityItem() {
    }

    public long getId() {
        return id;
    }

    public String getProgress() {
        return progress;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Two items are equal whenever their ids match, even if their titles or coordinates differ. A
     * null or non-ActivityItem argument fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ActivityItem && ((ActivityItem) obj).getId() == id;
    }

    /**
     * Stays consistent with equals by hashing only the id. Long.hashCode folds the high and low 32
     * bits together, so id 5 hashes to 5.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel stores no field
     * names, so moving one read shifts every later value into the wrong field.
     */
    public ActivityItem(Parcel source) {
        duration = source.readString();
        type = source.readString();
        id = source.readLong();
        progress = source.readString();
        timeStamp = source.readString();
        title = source.readString();
        icon = source.readString();
        lat = source.readDouble();
        lng = source.readDouble();
        thumb = source.readString();
        description = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
        dest.writeString(type);
        dest.writeLong(id);
        dest.writeString(progress);
        dest.writeString(timeStamp);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(thumb);
        dest.writeString(description);
    }


    public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
        @Override
        public ActivityItem createFromParcel(Parcel source) {
            return new ActivityItem(source);
        }

        @Override
        public ActivityItem[] newArray(int size) {
            return new ActivityItem[size];
        }
    };

}
