/*
 * Success callback for the list rebuild. It receives the finished list on the main thread, because
 * of observeOn, and hands it to the adapter's setItems, which stores it and refreshes the views.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

final class ListLoadAction implements Action1<List<Nullable<ForumThread>>> {
    private final ForumListAdapter adapter;

    private ListLoadAction(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Action1<List<Nullable<ForumThread>>> create(ForumListAdapter adapter) {
        return new ListLoadAction(adapter);
    }


    @Override public void call(List<Nullable<ForumThread>> forumThreads) {
        adapter.setItems(forumThreads);
    }
}
