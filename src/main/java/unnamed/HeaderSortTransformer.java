package unnamed;

/**
 * Applies this adapter's ads setting to a thread stream, so ad slots appear per adapter instance.
 */
final class HeaderSortTransformer implements fdb.c<ForumThread, Nullable<ForumThread>> {
    private final ForumListAdapter adapter;

    private HeaderSortTransformer(ForumListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public static fdb.c<ForumThread, Nullable<ForumThread>> create(ForumListAdapter adapter) {
        return new HeaderSortTransformer(adapter);
    }

    @Override public fdb<Nullable<ForumThread>> a(fdb<ForumThread> observable) {
        return adapter.applyAdsFilter(observable);
    }
}
