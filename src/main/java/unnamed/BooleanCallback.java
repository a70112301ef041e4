package unnamed;

/**
 * Told each time a yes/no state changes, e.g. whether a screen is busy posting.
 */
public interface BooleanCallback {
    void onChanged(boolean next);
}
