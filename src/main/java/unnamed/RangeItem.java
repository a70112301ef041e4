/*
 * A range choice mapped from "range_id" and "range_name", with a local selected flag. No
 * constructor sets the flag, so it starts false, unlike the flag in FilterItem.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RangeItem {

    @SerializedName("range_id")
    @Expose
    private int rangeId;
    @SerializedName("range_name")
    @Expose
    private String rangeName;
    private boolean selected;

    public int getRangeId() {
        return rangeId;
    }

    public String getRangeName() {
        return rangeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
