package unnamed;

/**
 * One post in a profile's post grid: its picture (thumbnail for videos), its status (wait,
 * process, complete) and its id.
 */
public class ProfileFeedItem {
    private final String image;
    private final String status;
    private final String id;

    public ProfileFeedItem(String image, String status, String id) {
        this.image = image;
        this.status = status;
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
