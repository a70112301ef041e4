/*
 * Function for concatMap in applyAdsFilter that expands each indexed thread into one or two
 * entries through the adapter's mapToHeader; concatMap keeps the output in index order.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

final class SectionMapper implements Func1<WithIndex.Indexed<ForumThread>, Observable<Nullable<ForumThread>>> {
    private final ForumListAdapter adapter;

    private SectionMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Func1<WithIndex.Indexed<ForumThread>, Observable<Nullable<ForumThread>>> create(ForumListAdapter adapter) {
        return new SectionMapper(adapter);
    }

    @Override public Observable<Nullable<ForumThread>> call(WithIndex.Indexed<ForumThread> forumThreadIndexed) {
        return adapter.mapToHeader(forumThreadIndexed);
    }
}
