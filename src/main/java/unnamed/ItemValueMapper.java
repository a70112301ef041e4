/*
 * Shared function that unwraps a Nullable to its ForumThread. In notifyDataSetChanged it runs only
 * after AdsFlagMapper has dropped empty entries, so get is not reached for an empty one there.
 */
package unnamed;

import rx.functions.Func1;

final class ItemValueMapper implements Func1<Nullable<ForumThread>, ForumThread> {
    private static final ItemValueMapper instance = new ItemValueMapper();

    private ItemValueMapper() {
        super();
    }

    public static Func1<Nullable<ForumThread>, ForumThread> getInstance() {
        return instance;
    }

    @Override public ForumThread call(Nullable<ForumThread> forumThreadNullable) {
        return forumThreadNullable.get();
    }
}
