/*
 * Wraps the single float read from the "review_progress" JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ReviewProgress {

    @SerializedName("review_progress")
    private float reviewProgress;

    public float getReviewProgress() {
        return reviewProgress;
    }

}
