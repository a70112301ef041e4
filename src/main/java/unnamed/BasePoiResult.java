package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A place (business) as the search answers it; its title, the place's name, is what a search row
 * shows under it.
 */
public abstract class BasePoiResult implements Parcelable {
    @SerializedName("title")
    private String title;

    public BasePoiResult() {
    }

    protected BasePoiResult(Parcel in) {
        title = in.readString();
    }

    public String getSubtitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
