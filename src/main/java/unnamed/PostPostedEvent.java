package unnamed;

/**
 * Bus event: a queued forum thread or comment has been posted.
 */
public class PostPostedEvent {
}
