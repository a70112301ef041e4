/*
 * A business or point-of-interest search hit built on BasePoiResult. The title and image URL are
 * always null and the type is always POI. Parcelling adds nothing beyond the superclass, and
 * CREATOR rebuilds the object as a PoiResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiResult extends BasePoiResult implements ResultItem {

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
        return ResultType.POI;
    }

    public PoiResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PoiResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PoiResult> CREATOR = new Parcelable.Creator<PoiResult>() {
        @Override
        public PoiResult createFromParcel(Parcel source) {
            return new PoiResult(source);
        }

        @Override
        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };
}
