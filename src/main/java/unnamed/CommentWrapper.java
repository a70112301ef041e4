/*
 * Gson response model that exposes the single comment read from the "comment" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CommentWrapper  extends BaseResponse<Comment> {

    @SerializedName("comment")
    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
