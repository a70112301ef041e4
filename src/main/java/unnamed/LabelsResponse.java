/*
 * Gson response body for a list of label strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LabelsResponse {

    @SerializedName("labels")
    private List<String> labels;

    /**
     * Starts with an empty list, so getLabels is not null when the JSON has no "labels" key.
     */
    public LabelsResponse() {
        labels = new ArrayList<>();
    }

    public List<String> getLabels() {
        return labels;
    }
}
