/*
 * Gson response holding countries, cities and labels as Location lists. mergeLocations appends all
 * cities and then all countries to labels, after any labels from the JSON. Each further call
 * appends them again.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationList {
    @SerializedName("country")
    private List<Location> countries = new ArrayList<>();
    @SerializedName("city")
    private List<Location> cities = new ArrayList<>();
    @SerializedName("labels")
    List<Location> labels = new ArrayList<>();

    public void mergeLocations(){
        labels.addAll(cities);
        labels.addAll(countries);
    }

    public List<Location> getLabels() {
        return labels;
    }
}
