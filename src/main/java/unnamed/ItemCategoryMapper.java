/*
 * Shared predicate that keeps threads whose id is neither null nor empty, via
 * ForumListAdapter.isUntitled, before the list is grouped by category.
 */
package unnamed;

import rx.functions.Func1;

final class ItemCategoryMapper implements Func1<ForumThread, Boolean> {
    private static final ItemCategoryMapper instance = new ItemCategoryMapper();

    private ItemCategoryMapper() {
        super();
    }

    public static Func1<ForumThread, Boolean> getInstance() {
        return instance;
    }

    @Override public Boolean call(ForumThread item) {
        return ForumListAdapter.isUntitled(item);
    }
}
