/*
 * Holds a country name and its code, filled by Gson from the "country" and "country_code" keys and
 * read through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {

    @SerializedName("country_code")
    String countryCode;
    @SerializedName("country")
    String country;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }
}
