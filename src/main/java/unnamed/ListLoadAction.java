package unnamed;

import java.util.List;

/**
 * Receives the rebuilt list and stores it via setItems, which refreshes without rerunning the
 * pipeline.
 */
final class ListLoadAction implements fdx<List<Nullable<ForumThread>>> {
    private final ForumListAdapter adapter;

    private ListLoadAction(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static fdx<List<Nullable<ForumThread>>> create(ForumListAdapter adapter) {
        return new ListLoadAction(adapter);
    }


    @Override public void call(List<Nullable<ForumThread>> forumThreads) {
        adapter.setItems(forumThreads);
    }
}
