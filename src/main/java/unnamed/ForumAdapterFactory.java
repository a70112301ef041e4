package unnamed;

/**
 * Each call asks the module again and so builds a new adapter. The assert runs only when
 * assertions are enabled.
 */
public final class ForumAdapterFactory implements crm<ForumListAdapter> {
    private final ForumListModule module;

    @Override public ForumListAdapter a() {
        return provideAdapter();
    }

    public ForumAdapterFactory(ForumListModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ForumListAdapter provideAdapter() {
        return cro.a(module.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static crm<ForumListAdapter> create(ForumListModule module) {
        return new ForumAdapterFactory(module);
    }
}
