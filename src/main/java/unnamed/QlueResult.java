/*
 * A Qlue post search hit built on Post2. getFile() is the title, getDisplayTitle() is the
 * subtitle, there is never an image URL, and the type is always QLUE. Parcelling adds no fields
 * beyond Post2, and CREATOR restores the object as a QlueResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class QlueResult extends Post2 implements ResultItem {

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return getFile();
    }

    @Override
    public ResultType getType() {
        return ResultType.QLUE;
    }

    @Override
    public String getSubtitle() {
        return getDisplayTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public QlueResult() {
    }

    protected QlueResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QlueResult> CREATOR = new Parcelable.Creator<QlueResult>() {
        @Override
        public QlueResult createFromParcel(Parcel source) {
            return new QlueResult(source);
        }

        @Override
        public QlueResult[] newArray(int size) {
            return new QlueResult[size];
        }
    };
}
