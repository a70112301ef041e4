package unnamed;

/**
 * Event posted on the EventBus when an upload (post or forum thread) has finished, so the feeds
 * reload; shared says whether the post was also to be shared.
 */
public class FlagHolder {

    private final boolean shared;

    public FlagHolder(boolean shared) {
        this.shared = shared;
    }
}
