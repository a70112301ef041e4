package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One area below a kelurahan (adm_lvl_5, e.g. an RW) as LocationApi.listAdminLevel5 lists it: its
 * code and name.
 */
public class AdminLevel5 {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
