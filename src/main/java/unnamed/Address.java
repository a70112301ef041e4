package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The weather picture of a place, from the weather reply: the URL of the animated image that the
 * kelurahan profile and the home header show.
 */
public class Address {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return url;
    }
}
