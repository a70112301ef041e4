package unnamed;

import java.util.List;

/**
 * Shared step that turns a whole sorted list back into a stream of threads for grouping.
 */
final class ListObservableMapper implements fea<List<ForumThread>, fdb<ForumThread>> {
    private static final ListObservableMapper instance = new ListObservableMapper();

    private ListObservableMapper() {
        super();
    }

    public static fea<List<ForumThread>, fdb<ForumThread>> getInstance() {
        return instance;
    }

    @Override public fdb<ForumThread> a(List<ForumThread> items) {
        return fdb.a(items);
    }
}
