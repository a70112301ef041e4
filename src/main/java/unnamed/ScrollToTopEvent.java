package unnamed;

/**
 * Bus event asking the feed list to jump back to its first row.
 */
public class ScrollToTopEvent {
}
