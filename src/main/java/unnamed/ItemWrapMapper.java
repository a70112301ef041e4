package unnamed;

/**
 * Wraps every thread as present. Used when ads are off, so no empty entries appear.
 */
final class ItemWrapMapper implements fea<ForumThread, Nullable<ForumThread>> {
    private static final ItemWrapMapper instance = new ItemWrapMapper();

    private ItemWrapMapper() {
        super();
    }

    public static fea<ForumThread, Nullable<ForumThread>> getInstance() {
        return instance;
    }

    @Override public Nullable<ForumThread> a(ForumThread item) {
        return Nullable.of(item);
    }
}
