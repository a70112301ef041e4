/*
 * A place entry that Android passes between components as a Parcel, with optional nested Region
 * and HashTag lists. Each list is written behind a presence byte, 1 for present and 0 for null.
 * The protected constructor reads the same layout in the same order: name, label, slug, active,
 * regions, hashTags. Regions can hold Places in turn, so writing a Place writes its whole nested
 * structure.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.model.realm.HashTag;

public class Place implements Parcelable {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<HashTag> getHashTags() {
        return hashTags;
    }

    public void setHashTags(List<HashTag> hashTags) {
        this.hashTags = hashTags;
    }

    private String name;
    private String label;
    private String slug;
    private List<Region> regions;
    private boolean active;
    private List<HashTag> hashTags;

    public Place(){

    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; any mismatch shifts
     * every later value.
     */
    protected Place(Parcel in) {
        name = in.readString();
        label = in.readString();
        slug = in.readString();
        active = in.readByte() != 0;
        // A 1 byte means a list follows; it is read with Region's class loader so Parcel can find
        // Region's CREATOR.
        if (in.readByte() == 0x01) {
            regions = new ArrayList<Region>();
            in.readList(regions, Region.class.getClassLoader());
        } else {
            regions = null;
        }
        // When the flag is 0, hashTags keeps its default null, matching a null list on the writing
        // side.
        if (in.readByte() == 1) {
            hashTags = new ArrayList<>();
            in.readList(hashTags, HashTag.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(slug);
        dest.writeByte((byte) (active ? 1 : 0));
        // The presence byte lets the reader restore null rather than an empty list.
        if (regions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(regions);
        }
        if(hashTags == null){
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(hashTags);
        }
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
