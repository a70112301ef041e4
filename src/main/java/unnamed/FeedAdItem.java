package unnamed;

/**
 * An in-house ad row of the feed, taken from its FeedItem: title, text, picture, and what a tap
 * does (action type, see FeedAdsDelegate.openAdTarget) on which target (the wall id).
 */
public class FeedAdItem {
    private String title;
    private String description;
    private int adsType;
    private String file;
    private String postType;
    private String wallId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setWallId(String wallId) {
        this.wallId = wallId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return description;
    }

    public String getImageUrl() {
        return file;
    }

    public int getActionType() {
        return adsType;
    }

    public String getActionTarget() {
        return wallId;
    }
}
