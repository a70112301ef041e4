/*
 * Key selector for groupBy in ForumListAdapter.notifyDataSetChanged. It returns the adapter's
 * categoryOf value: 0 for non-favable threads, 1 for favorites and 2 for other favable threads.
 */
package unnamed;

import rx.functions.Func1;

final class ItemPositionMapper implements Func1<ForumThread, Integer> {
    private final ForumListAdapter adapter;

    private ItemPositionMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Func1<ForumThread, Integer> create(ForumListAdapter adapter) {
        return new ItemPositionMapper(adapter);
    }

    @Override public Integer call(ForumThread item) {
        return adapter.categoryOf(item);
    }
}
