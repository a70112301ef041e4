package unnamed;

/** Bus event telling the forum list to reload. */
public class ForumRefreshEvent {
}
