/*
 * Gson model holding the "rate" and "count_rate" values as strings, with read-only getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RateResult {

    @SerializedName("rate")
    private String rate;

    @SerializedName("count_rate")
    private String countRate;

    public String getRate() {
        return rate;
    }

    public String getCountRate() {
        return countRate;
    }
}
