package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A forum category (mobile_forum_category): id, name, description, icon and the number of threads
 * in it; whether members may post in it and whether it is a sponsored one.
 */
public class ForumCategory {
    @SerializedName("id")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String content;
    @SerializedName("icon")
    private String imageUrl;
    @SerializedName("count")
    private int viewCount;
    @SerializedName("can_post")
    private boolean canPost = true;
    @SerializedName("is_ad")
    private boolean ad;

    public String getCategoryId() { return categoryId; }
    public String getName() { return name; }
    /** The name, as a list row's title. */
    public String getTitle() { return name; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public int getViewCount() { return viewCount; }
    public boolean canPost() { return canPost; }
    public boolean isAd() { return ad; }
}
