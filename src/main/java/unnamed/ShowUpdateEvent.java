package unnamed;

/**
 * Bus event posted when the server reports a newer app version; the main screen shows the update
 * prompt on it.
 */
public class ShowUpdateEvent {
}
