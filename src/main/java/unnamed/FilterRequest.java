/*
 * Bundles the range and filter lists under the JSON keys "range" and "filter". Both stay null
 * until their setters run, and each setter stores the caller's list itself rather than a copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterRequest {

    @SerializedName("range")
    @Expose
    private List<RangeItem> range = null;
    @SerializedName("filter")
    @Expose
    private List<FilterItem> filter = null;

    public List<RangeItem> getRange() {
        return range;
    }

    public void setRange(List<RangeItem> range) {
        this.range = range;
    }

    public List<FilterItem> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterItem> filter) {
        this.filter = filter;
    }

}
