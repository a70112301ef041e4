/*
 * Shared stateless predicate that ForumListAdapter.notifyDataSetChanged uses to keep only the
 * entries for which ForumListAdapter.isHidden is true, which are the entries that hold a thread.
 */
package unnamed;

import rx.functions.Func1;

final class AdsFlagMapper implements Func1<Nullable<ForumThread>, Boolean> {
    private static final AdsFlagMapper instance = new AdsFlagMapper();

    private AdsFlagMapper() {
        super();
    }

    public static Func1<Nullable<ForumThread>, Boolean> getInstance() {
        return instance;
    }

    @Override public Boolean call(Nullable<ForumThread> forumThreadNullable) {
        return ForumListAdapter.isHidden(forumThreadNullable);
    }
}
