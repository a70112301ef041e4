/*
 * Gson model holding a success flag, a message, a total and a list of JoinParams read from
 * "count_vote". It has getters only, so its values come from deserialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinResult {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("total")
    private int total;

    @SerializedName("count_vote")
    private List<JoinParams> countVote;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<JoinParams> getCountVote() {
        return countVote;
    }
}
