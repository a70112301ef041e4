/*
 * A filter choice with a Gson-mapped id and name plus a local selected flag. The constructor sets
 * the flag to true and Gson runs that no-arg constructor, so a parsed filter starts selected
 * unless the JSON sets the flag.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItem {

    @SerializedName("filter_id")
    @Expose
    private Integer filterId;
    @SerializedName("filter_name")
    @Expose
    private String filterName;

    private boolean selected;

    public FilterItem() {
        selected = true;
    }

    public Integer getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
