package unnamed;

/**
 * Unwraps without checking for empty, so callers must pass present values only.
 */
final class ItemValueMapper implements fea<Nullable<ForumThread>, ForumThread> {
    private static final ItemValueMapper instance = new ItemValueMapper();

    private ItemValueMapper() {
        super();
    }

    public static fea<Nullable<ForumThread>, ForumThread> getInstance() {
        return instance;
    }

    @Override public ForumThread a(Nullable<ForumThread> forumThreadNullable) {
        return forumThreadNullable.get();
    }
}
