package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to rating a progress update (mobile_post_review_progress.php): the work's new average
 * rating, how many rated it and the rating's kind.
 */
public class RatingResponse {
    @SerializedName("review_progress")
    private String rating;
    @SerializedName("review_count")
    private String ratingCount;
    @SerializedName("review_type")
    private String type;

    public String getRating() {
        return rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public String getType() {
        return type;
    }
}
