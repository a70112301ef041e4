/*
 * Holds a company id read from the JSON and passes it through Parcels as a single string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The company a business user's profile belongs to; its id goes with that user's requests as
 * company_id.
 */
public class Company implements Parcelable {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    /**
     * This Parcel constructor is the only one declared; Gson can still build parsed instances,
     * since it does not need a no-argument constructor.
     */
    protected Company(Parcel in) {
        id = in.readString();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the id, the one string the Parcel constructor reads back. A null id comes
        // back as null.
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
