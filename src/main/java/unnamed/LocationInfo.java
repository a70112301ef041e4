/*
 * Describes a place: names, a postal address, an optional local form of that address, a rank, a
 * radius and an Android Location. It passes between components as a Parcelable. writeToParcel and
 * the private Parcel constructor share one field order, and the two must change together.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class LocationInfo implements Parcelable {

    private String name;
    private String secondaryName;
    private String address;
    private int rank;
    private String localAddress;
    private Location location;
    private boolean selected;
    private long radius;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public LocationInfo(){}

    /**
     * Falls back to address only when localAddress is null; an empty localAddress is still
     * returned.
     */
    public String getDisplayAddress(){
        return localAddress != null ? localAddress : address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The selected field is not written, so a copy rebuilt from the parcel starts unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(secondaryName);
        dest.writeString(address);
        dest.writeString(localAddress);
        dest.writeInt(rank);
        dest.writeLong(radius);
        // writeValue tags the Location with its type so that readValue can rebuild it. A null
        // location also survives the trip.
        dest.writeValue(location);
    }

    public final static Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {

        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return (new LocationInfo[size]);
        }

    }
    ;

    private LocationInfo(Parcel in) {
        name = in.readString();
        secondaryName = in.readString();
        address = in.readString();
        localAddress = in.readString();
        rank = in.readInt();
        radius = in.readLong();
        // The class loader lets readValue find Location's Parcelable creator.
        location = (Location) in.readValue(Location.class.getClassLoader());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }
}
