/*
 * Gson model for one sub-filter inside a FilterGroup's sub_filter array: an id and a display name.
 * Both are null when their JSON key is missing.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubFilter {

    @SerializedName("subfilter_id")
    @Expose
    private Integer subfilterId;
    @SerializedName("subfilter_name")
    @Expose
    private String subfilterName;

    /**
     * 
     * @return
     *     The subfilterId
     */
    public Integer getSubfilterId() {
        return subfilterId;
    }

    /**
     * 
     * @return
     *     The subfilterName
     */
    public String getSubfilterName() {
        return subfilterName;
    }

}
