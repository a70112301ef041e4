/*
 * Holds one country or city entry read by Gson, with localized names, hashtag lists and icon
 * paths. prepare must run once after parsing, because it fills the displayed name, the merged
 * HashtagItem list and iconName. Until then getName returns the JSON "name" value, and getIconName
 * returns the JSON value if one was sent.
 */
package unnamed;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

public class Location{

    @SerializedName("name")
    private String name;

    @SerializedName("name_english")
    private String nameEnglish;

    @SerializedName("name_indo")
    private String nameIndo;

    @SerializedName("custom_name")
    private String customName;

    @SerializedName("city_hashtags")
    private List<String> cityHashtags = new ArrayList<>();

    @SerializedName("country_hashtags")
    private List<String> countryHashtags = new ArrayList<>();

    @SerializedName("hashtags")
    private List<HashtagItem> hashtags = new ArrayList<>();

    @SerializedName("icon_active")
    private String iconActive;

    @SerializedName("icon_inactive")
    private String iconInactive;

    @SerializedName("icon_name")
    private String iconName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("total")
    private int total = 0;

    @SerializedName("rank")
    private int rank = 0;

    /**
     * Not read from a named JSON key here; a UI state flag set through setEnabled.
     */
    public boolean enabled = false;

    /**
     * Appends city tags first, then country tags, to hashtags after any entries parsed from JSON.
     * Calling it twice appends them again. For country code "id", customName must be non-null;
     * icon must contain a dot after its last slash.
     */
    public void prepare(Context context){
        for(String cityTag: cityHashtags){
            hashtags.add(new HashtagItem(cityTag));
        }
        for(String countryTag: countryHashtags){
            hashtags.add(new HashtagItem(countryTag));
        }
        // With country_code "id", a non-empty customName wins over nameIndo. Any other code uses
        // nameEnglish.
        if(context.getString(R.string.country_code).equals("id")) {
            if(customName.isEmpty()){
                name = nameIndo;
            } else {
                name = customName;
            }
        } else {
            name = nameEnglish;
        }
        // Keeps the part between the last slash and the last dot. For "img/loc/beach.png":
        // lastIndexOf("/") is 7, so start is 8; lastIndexOf(".") is 13; result "beach". With no
        // slash, start is 0.
        iconName = icon.substring(icon.lastIndexOf("/")+1,icon.lastIndexOf("."));
    }

    public String getName() {
        return name;
    }

    public List<HashtagItem> getHashtags() {
        return hashtags;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconActive() {
        return iconActive;
    }

    public String getIconInactive() {
        return iconInactive;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRank() {
        return rank;
    }
}
