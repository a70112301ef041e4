/*
 * A kelurahan search hit built on Community. The subtitle is the community name, while the title
 * and image URL are always null. The JSON "type" string is kept and parcelled, but getType ignores
 * it and always returns KELURAHAN.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KelurahanResult extends Community implements ResultItem {

    @SerializedName("type")
    String type;


    @Override
    public String getSubtitle() {
        return getName();
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public ResultType getType() {
        return ResultType.KELURAHAN;
    }

    public KelurahanResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first and type last. The Parcel constructor below must
        // read them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
    }

    protected KelurahanResult(Parcel in) {
        super(in);
        // Read after super(in) to match the write order. Reordering either side would shift every
        // value.
        this.type = in.readString();
    }

    public static final Parcelable.Creator<KelurahanResult> CREATOR = new Parcelable.Creator<KelurahanResult>() {
        @Override
        public KelurahanResult createFromParcel(Parcel source) {
            return new KelurahanResult(source);
        }

        @Override
        public KelurahanResult[] newArray(int size) {
            return new KelurahanResult[size];
        }
    };
}
