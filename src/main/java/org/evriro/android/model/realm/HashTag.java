/*
 * Stores a hashtag string with a nullable selected flag as a Realm record and also passes it
 * between components as a Parcelable. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them.
 */
package org.evriro.android.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A hashtag the user has used, kept in Realm (class_HashTag: hashTag, mSelected) to suggest it
 * again; also a label's suggested hashtag, parcelled with its label.
 */
public class HashTag extends RealmObject implements Parcelable {
    private String hashTag;
    /**
     * A boxed Boolean, so it can be null; getSelected reads null as false.
     */
    private Boolean mSelected;

    public HashTag() {
    }

    /**
     * Must read hashTag before mSelected, matching writeToParcel; readValue brings a null flag
     * back as null.
     */
    protected HashTag(Parcel in) {
        hashTag = in.readString();
        mSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
        @Override
        public HashTag createFromParcel(Parcel in) {
            return new HashTag(in);
        }

        @Override
        public HashTag[] newArray(int size) {
            return new HashTag[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hashTag);
        dest.writeValue(mSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public boolean getSelected() {
        return mSelected != null && mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
}
