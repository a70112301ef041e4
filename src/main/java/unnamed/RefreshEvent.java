package unnamed;

/**
 * Bus event asking the feed to load its items again (posted by the "refresh" ad action).
 */
public class RefreshEvent {
}
