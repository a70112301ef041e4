package unnamed;

/**
 * Media type codes of a feed item (FeedItem.setMediaType): 1 is an image, the default.
 */
public class MediaTypes {
    public static final int DEFAULT = 1;
}
