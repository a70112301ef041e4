package unnamed;

/**
 * Event posted on the EventBus when an upload (post or forum thread) has finished, so the feeds
 * reload; the flag says whether the post was also to be shared.
 */
public class FlagHolder {

    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
