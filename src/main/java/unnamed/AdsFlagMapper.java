package unnamed;

/**
 * Shared predicate over list entries. Yields true for present threads and false for empty ad
 * slots.
 */
final class AdsFlagMapper implements fea<Nullable<ForumThread>, Boolean> {
    private static final AdsFlagMapper instance = new AdsFlagMapper();

    private AdsFlagMapper() {
        super();
    }

    public static fea<Nullable<ForumThread>, Boolean> getInstance() {
        return instance;
    }

    @Override public Boolean a(Nullable<ForumThread> forumThreadNullable) {
        return ForumListAdapter.isHidden(forumThreadNullable);
    }
}
