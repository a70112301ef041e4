/*
 * Transformer applied with compose in ForumListAdapter.notifyDataSetChanged. It hands the whole
 * headed thread stream to applyAdsFilter, which wraps each thread in Nullable and, when ads are
 * on, inserts empty ad slots.
 */
package unnamed;

import rx.Observable;
import rx.Observable;

final class HeaderSortTransformer implements Observable.Transformer<ForumThread, Nullable<ForumThread>> {
    private final ForumListAdapter adapter;

    private HeaderSortTransformer(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static Observable.Transformer<ForumThread, Nullable<ForumThread>> create(ForumListAdapter adapter) {
        return new HeaderSortTransformer(adapter);
    }

    @Override public Observable<Nullable<ForumThread>> call(Observable<ForumThread> observable) {
        return adapter.applyAdsFilter(observable);
    }
}
