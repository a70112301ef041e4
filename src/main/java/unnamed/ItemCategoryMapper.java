package unnamed;

/**
 * Shared predicate that is false for threads whose id is null or empty.
 */
final class ItemCategoryMapper implements fea<ForumThread, Boolean> {
    private static final ItemCategoryMapper instance = new ItemCategoryMapper();

    private ItemCategoryMapper() {
        super();
    }

    public static fea<ForumThread, Boolean> getInstance() {
        return instance;
    }

    @Override public Boolean a(ForumThread item) {
        return ForumListAdapter.isUntitled(item);
    }
}
