/*
 * A forum search hit that reuses ForumThread's data as a ResultItem. The title and the single
 * entry of getFiles both come from getFile(), there is never an image URL, and the type is always
 * FORUM. Parcelling adds no fields of its own, and CREATOR exists so that an unparcelled object
 * comes back as a ForumResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class ForumResult extends ForumThread implements ResultItem {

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
        return ResultType.FORUM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public List<String> getFiles() {
        // Collections.singletonList gives an immutable list of one item, so callers cannot add to
        // it.
        return Collections.singletonList(getFile());
    }

    public ForumResult() {
    }

    protected ForumResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ForumResult> CREATOR = new Parcelable.Creator<ForumResult>() {
        @Override
        public ForumResult createFromParcel(Parcel source) {
            return new ForumResult(source);
        }

        @Override
        public ForumResult[] newArray(int size) {
            return new ForumResult[size];
        }
    };
}
