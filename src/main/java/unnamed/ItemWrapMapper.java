/*
 * Shared function that wraps each thread with Nullable.of. applyAdsFilter uses it when ads are
 * off, so the rebuilt list then holds no empty entries.
 */
package unnamed;

import rx.functions.Func1;

final class ItemWrapMapper implements Func1<ForumThread, Nullable<ForumThread>> {
    private static final ItemWrapMapper instance = new ItemWrapMapper();

    private ItemWrapMapper() {
        super();
    }

    public static Func1<ForumThread, Nullable<ForumThread>> getInstance() {
        return instance;
    }

    @Override public Nullable<ForumThread> call(ForumThread item) {
        return Nullable.of(item);
    }
}
