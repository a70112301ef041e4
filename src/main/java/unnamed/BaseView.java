package unnamed;

/**
 * Marker for the view side of an MVP pair: the screen or fragment a presenter drives.
 */
public interface BaseView {
}
