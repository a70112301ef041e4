/*
 * Holds a geocoded address as Gson reads it: a country name and code, plus a name and code for
 * administrative levels one, two and four. Each of these is bound to its JSON key by
 * @SerializedName. Every field has a getter and a setter, so code can also build or adjust an
 * address by hand. The JSON has no field for level three, so Gson drops any such key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GeoAddress {

    @SerializedName("country_code")
    String countryCode;

    @SerializedName("country")
    String country;

    @SerializedName("adm_lvl_1")
    String level1;
    @SerializedName("adm_lvl_1_code")
    String level1Code;

    @SerializedName("adm_lvl_2")
    String level2;
    @SerializedName("adm_lvl_2_code")
    String level2Code;

    @SerializedName("adm_lvl_4")
    String level4;
    @SerializedName("adm_lvl_4_code")
    String level4Code;

    private String extraOne;
    private String extraTwo;

    /**
     * Leaves every field null until Gson or a setter fills it.
     */
    public GeoAddress() {
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel2Code() {
        return level2Code;
    }

    public void setLevel2Code(String level2Code) {
        this.level2Code = level2Code;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }

    public String getLevel4Code() {
        return level4Code;
    }

    public void setLevel4Code(String level4Code) {
        this.level4Code = level4Code;
    }

    public String getExtraOne() {
        return extraOne;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

}
