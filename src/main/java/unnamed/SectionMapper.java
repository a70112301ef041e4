package unnamed;

/**
 * Expands one indexed thread into one or two entries through mapToHeader. The index decides
 * whether an empty slot goes first.
 */
final class SectionMapper implements fea<ezy.b<ForumThread>, fdb<Nullable<ForumThread>>> {
    private final ForumListAdapter adapter;

    private SectionMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static fea<ezy.b<ForumThread>, fdb<Nullable<ForumThread>>> create(ForumListAdapter adapter) {
        return new SectionMapper(adapter);
    }

    @Override public fdb<Nullable<ForumThread>> a(ezy.b<ForumThread> forumThreadIndexed) {
        return adapter.mapToHeader(forumThreadIndexed);
    }
}
