/*
 * Comparator function for toSortedList in ForumListAdapter.notifyDataSetChanged. It delegates to
 * compareItems on the adapter it was made for, so favorites sort before other threads.
 */
package unnamed;

import rx.functions.Func2;

final class ForumSortComparator implements Func2<ForumThread, ForumThread, Integer> {
    private final ForumListAdapter adapter;

    private ForumSortComparator(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Func2<ForumThread, ForumThread, Integer> create(ForumListAdapter adapter) {
        return new ForumSortComparator(adapter);
    }


    @Override public Integer call(ForumThread item1, ForumThread item2) {
        return adapter.compareItems(item1, item2);
    }
}
