/*
 * Holds four administrative-region strings that Gson fills from JSON through @SerializedName: a
 * name and a code for level one and for level two. They are read through getters only.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdminRegion {

    @SerializedName("adm_lvl_2")
    String level2;
    @SerializedName("adm_lvl_2_code")
    String level2Code;
    @SerializedName("adm_lvl_1_code")
    String level1Code;
    @SerializedName("adm_lvl_1")
    String level1;

    public String getLevel2() {
        return level2;
    }

    public String getLevel2Code() {
        return level2Code;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public String getLevel1() {
        return level1;
    }
}
