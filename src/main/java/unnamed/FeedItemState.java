/*
 * Holds one progress entry, which Gson fills from JSON through the SerializedName keys and which
 * travels between screens as a Parcelable. writeToParcel and the Parcel constructor must write and
 * read the same thirteen fields in the same order. The type field is transient and is not
 * parcelled, so it is lost on a parcel round trip. The rating and rating count can still be
 * changed after parsing through their setters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One progress update of a report (mobile_detail_progress.php): who posted it, its status,
 * text and photo, when, and the citizens' rating of the work.
 */
public class FeedItemState implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("post_id")
    private String postId;
    @SerializedName("progress_id")
    private String progressId;
    /**
     * The JSON "username" lands in title, so getTitle returns the name of the poster.
     */
    @SerializedName("username")
    private String title;
    /**
     * In the same way, "status" is read into caption and "description" into content.
     */
    @SerializedName("status")
    private String caption;
    @SerializedName("description")
    private String content;
    @SerializedName("file")
    private String imageUrl;
    @SerializedName("timestamp")
    private long date;
    @SerializedName("duration")
    private String duration;
    @SerializedName("ribbon")
    private boolean ribbon;
    /**
     * The rating, its count and its type stay strings as received; getRating and getRatingValue
     * return the same value.
     */
    @SerializedName("review_progress")
    private String rating;
    @SerializedName("review_count")
    private String ratingCount;
    @SerializedName("review_type")
    private String ratingType;
    /** The kind of detail that was asked for ("process" or "complete"); not part of the reply. */
    private transient String type;

    public FeedItemState() {
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them, so adding a field means
     * adding it at the same spot in both methods.
     */
    protected FeedItemState(Parcel in) {
        id = in.readLong();
        postId = in.readString();
        progressId = in.readString();
        title = in.readString();
        caption = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        date = in.readLong();
        duration = in.readString();
        // The boolean travels as one byte: 1 stands for true, 0 for false, and any non-zero byte
        // reads as true.
        ribbon = in.readByte() != 0;
        rating = in.readString();
        ratingCount = in.readString();
        ratingType = in.readString();
    }

    public static final Creator<FeedItemState> CREATOR = new Creator<FeedItemState>() {
        @Override
        public FeedItemState createFromParcel(Parcel in) {
            return new FeedItemState(in);
        }

        @Override
        public FeedItemState[] newArray(int size) {
            return new FeedItemState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(postId);
        dest.writeString(progressId);
        dest.writeString(title);
        dest.writeString(caption);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeLong(date);
        dest.writeString(duration);
        // The ribbon flag goes out as byte 1 or 0, matching the readByte check in the Parcel
        // constructor.
        dest.writeByte((byte) (ribbon ? 1 : 0));
        dest.writeString(rating);
        dest.writeString(ratingCount);
        dest.writeString(ratingType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no special contents flag is reported.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public String getProgressId() {
        return progressId;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The photo of the update, the same file as getImageUrl. */
    public String getPhoto() {
        return imageUrl;
    }

    public long getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isRibbon() {
        return ribbon;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingValue() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getRatingType() {
        return ratingType;
    }

    /**
     * The caller sets this once the reply is parsed, since Gson leaves a transient field at null.
     */
    public void setType(String type) {
        this.type = type;
    }
}
