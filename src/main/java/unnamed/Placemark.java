/*
 * Holds one map placemark read by Gson from JSON, with rating, address, category, coordinates and
 * type. It is passed between Android components as a Parcel. writeToParcel and the protected
 * Parcel constructor keep the same order of twelve fields, so fields with no getter or setter
 * shown, such as placemarkId, username, calcRate, totalReviewer and invited, still survive the
 * round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Placemark implements Parcelable {
    @SerializedName("placemarkId")
    private String placemarkId;
    @SerializedName("username")
    private String username;
    @SerializedName("title")
    private String title;
    @SerializedName("file")
    private String file;
    /**
     * Rating is a double, but the reviewer count arrives as a string under "totalReviewer".
     */
    @SerializedName("calcRate")
    private double calcRate;
    @SerializedName("totalReviewer")
    private String totalReviewer;
    @SerializedName("address")
    private String address;
    @SerializedName("category")
    private String category;
    /**
     * Latitude and longitude in the units of the JSON, kept as doubles.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("type")
    private int type;
    /**
     * JSON key "invi" maps to the invited flag.
     */
    @SerializedName("invi")
    private boolean invited;

    /**
     * Returns the title, the same value as getName.
     */
    public String getSubtitle(){
        return title;
    }

    /** The place's name: its title. */
    public String getName(){
        return title;
    }

    public String getAddress(){
        return address;
    }

    public void setFile(String file){
        this.file = file;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public Placemark(){

    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placemarkId);
        dest.writeString(this.username);
        dest.writeString(this.title);
        dest.writeString(this.file);
        dest.writeDouble(this.calcRate);
        dest.writeString(this.totalReviewer);
        dest.writeString(this.address);
        dest.writeString(this.category);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.type);
        // Boolean as one byte, 1 or 0; the reader treats any non-zero value as true.
        dest.writeByte(this.invited ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so instances come from a parcel through CREATOR.
     */
    protected Placemark(Parcel in) {
        this.placemarkId = in.readString();
        this.username = in.readString();
        this.title = in.readString();
        this.file = in.readString();
        this.calcRate = in.readDouble();
        this.totalReviewer = in.readString();
        this.address = in.readString();
        this.category = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.type = in.readInt();
        this.invited = in.readByte() != 0;
    }

    public static final Creator<Placemark> CREATOR = new Creator<Placemark>() {
        @Override
        public Placemark createFromParcel(Parcel source) {
            return new Placemark(source);
        }

        @Override
        public Placemark[] newArray(int size) {
            return new Placemark[size];
        }
    };
}
