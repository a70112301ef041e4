/*
 * Gson model for one filter: an id, a name and its list of SubFilter entries. When Gson parses
 * this class, a missing key leaves the id and name null. A missing sub_filter key keeps the empty
 * list that the field starts with. @Expose only matters if the Gson instance is built to require
 * it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup {

    @SerializedName("filter_id")
    @Expose
    private Integer filterId;
    @SerializedName("filter_name")
    @Expose
    private String filterName;
    @SerializedName("sub_filter")
    @Expose
    private List<SubFilter> subFilters = new ArrayList<SubFilter>();

    /**
     * 
     * @return
     *     The filterId
     */
    public Integer getFilterId() {
        return filterId;
    }

    /**
     * 
     * @return
     *     The filterName
     */
    public String getFilterName() {
        return filterName;
    }

    /**
     * 
     * @return
     *     The subFilters
     */
    public List<SubFilter> getSubFilters() {
        return subFilters;
    }

}
