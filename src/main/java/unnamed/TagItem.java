package unnamed;

/**
 * One suggestion while typing a mention or hashtag: a user (friend) to @mention, or a hashtag
 * name.
 */
public class TagItem {
    private final Friend friend;
    private final String tagName;

    public TagItem(Friend friend) {
        this.friend = friend;
        this.tagName = null;
    }

    public TagItem(String tagName) {
        this.friend = null;
        this.tagName = tagName;
    }

    public Friend getFriend() {
        return friend;
    }

    public String getTagName() {
        return tagName;
    }
}
