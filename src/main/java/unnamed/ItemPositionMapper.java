package unnamed;

/**
 * Maps a thread to its header group number from categoryOf: 0, 1 or 2.
 */
final class ItemPositionMapper implements fea<ForumThread, Integer> {
    private final ForumListAdapter adapter;

    private ItemPositionMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static fea<ForumThread, Integer> create(ForumListAdapter adapter) {
        return new ItemPositionMapper(adapter);
    }

    @Override public Integer a(ForumThread item) {
        return adapter.categoryOf(item);
    }
}
