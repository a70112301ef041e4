/*
 * Holds the forum_list_ads flag that Gson reads from JSON, exposed read-only.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdsStatus {
    @SerializedName("forum_list_ads")
    private boolean forumListAds;

    public boolean getForumListAds() {
        return forumListAds;
    }
}
