package unnamed;

/**
 * Posted on the EventBus after a push has stored the user's new point event, so the side menu
 * shows the updated profile.
 */
public class PostSavedEvent {
}
