/*
 * Holds the width and height that Gson fills from the JSON keys of those names, and carries them
 * between components either as a Parcelable or through Java serialization.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The pixel size of a post's video ("video_metadata": width and height), which the video view
 * uses to scale the picture.
 */
public class VideoMetadata implements Parcelable, Serializable {
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Fields are read back by position, so this order, width then height, must stay the same as in
     * writeToParcel.
     */
    protected VideoMetadata(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<VideoMetadata> CREATOR = new Creator<VideoMetadata>() {
        @Override
        public VideoMetadata createFromParcel(Parcel in) {
            return new VideoMetadata(in);
        }

        @Override
        public VideoMetadata[] newArray(int size) {
            return new VideoMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
