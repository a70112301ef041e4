package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a report's progress history (mobile_list_history_progress): its status (wait,
 * process, complete), the HTML description given with it and when it was posted.
 */
public class HistoryItem {
    @SerializedName("status")
    private String status;

    @SerializedName("description")
    private String description;

    @SerializedName("timestamp")
    private long timestamp;

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
