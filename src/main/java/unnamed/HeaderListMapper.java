package unnamed;

/**
 * Turns one group of threads into a stream with its header or label placed first, via addHeaders.
 */
final class HeaderListMapper implements fea<fib<Integer, ForumThread>, fdb<ForumThread>> {
    private final ForumListAdapter adapter;

    private HeaderListMapper(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static fea<fib<Integer, ForumThread>, fdb<ForumThread>> create(ForumListAdapter adapter) {
        return new HeaderListMapper(adapter);
    }


    @Override public fdb<ForumThread> a(fib<Integer, ForumThread> group) {
        return adapter.addHeaders(group);
    }
}
