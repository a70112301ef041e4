package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One month of a kelurahan's rank graph from mobile_grafik_report: its rank position among all
 * kelurahan (as text).
 */
public class GrafikReport {
    @SerializedName("position")
    private String position;

    public String getPosition() {
        return position;
    }
}
