/*
 * A tree node for places: a Region has titles and icon text, its Place items, child and related
 * Regions, hashtags and a depth value. It is passed between Android components as a Parcel. The
 * layout is five strings, then four optional lists, each behind a 1 or 0 presence byte, then
 * depth. Child and related Regions are written through writeList, so one Region parcels its whole
 * subtree.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.model.realm.HashTag;

public final class Region implements Parcelable {
    private String title;
    private String description;
    private String subtitle;
    private String icon;
    private String note;
    private List<Place> items;
    /**
     * With the no-arg constructor children and related start empty, while items and hashTags start
     * null.
     */
    private List<Region> children = new ArrayList<>();
    private List<Region> related = new ArrayList<>();
    private List<HashTag> hashTags;
    /**
     * Set from outside through setDepth and carried as the last int in the parcel.
     */
    private int depth;

    public Region() {
    }

    /**
     * Field initializers run first, but each flag of 0 then sets its list to null. A Region
     * written with a null list therefore comes back null, and an empty one comes back empty.
     */
    protected Region(Parcel in) {
        title = in.readString();
        description = in.readString();
        subtitle = in.readString();
        icon = in.readString();
        note = in.readString();
        // Items are read with Place's class loader so Parcel can resolve Place's CREATOR.
        if (in.readByte() == 0x01) {
            items = new ArrayList<Place>();
            in.readList(items, Place.class.getClassLoader());
        } else {
            items = null;
        }
        if (in.readByte() == 0x01) {
            children = new ArrayList<Region>();
            // Nested Regions are rebuilt by this same constructor, so reading goes as deep as the
            // written tree.
            in.readList(children, Region.class.getClassLoader());
        } else {
            children = null;
        }
        if (in.readByte() == 0x01) {
            related = new ArrayList<Region>();
            in.readList(related, Region.class.getClassLoader());
        } else {
            related = null;
        }
        if (in.readByte() == 0x01) {
            hashTags = new ArrayList<HashTag>();
            in.readList(hashTags, HashTag.class.getClassLoader());
        } else {
            hashTags = null;
        }
        // Read last because writeToParcel writes it after all four lists.
        depth = in.readInt();
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<HashTag> getHashTags() {
        return hashTags;
    }

    public void setHashTags(List<HashTag> hashTags) {
        this.hashTags = hashTags;
    }

    public List<Place> getItems() {
        return items;
    }

    public void setItems(List<Place> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(subtitle);
        dest.writeString(icon);
        dest.writeString(note);
        // Presence byte 0 stands for a null list, and 1 means the list follows through writeList.
        if (items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(items);
        }
        if (children == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(children);
        }
        if (related == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(related);
        }
        if (hashTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(hashTags);
        }
        // Must stay last to match the reading order.
        dest.writeInt(depth);
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
