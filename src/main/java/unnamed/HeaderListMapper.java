/*
 * Function used by concatMap in ForumListAdapter.notifyDataSetChanged. For each category group it
 * returns the adapter's addHeaders result: the group's threads, with a header row in front when
 * the category calls for one.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

final class HeaderListMapper implements Func1<GroupedObservable<Integer, ForumThread>, Observable<ForumThread>> {
    private final ForumListAdapter adapter;

    private HeaderListMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Func1<GroupedObservable<Integer, ForumThread>, Observable<ForumThread>> create(ForumListAdapter adapter) {
        return new HeaderListMapper(adapter);
    }


    @Override public Observable<ForumThread> call(GroupedObservable<Integer, ForumThread> group) {
        return adapter.addHeaders(group);
    }
}
