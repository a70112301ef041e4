package unnamed;

/**
 * Each call asks the module again and so builds a new presenter. The assert runs only when
 * assertions are enabled.
 */
public final class ForumPresenterFactory implements crm<ThreadListPresenter> {
    private final ForumListModule module;

    @Override public ThreadListPresenter a() {
        return providePresenter();
    }

    public ForumPresenterFactory(ForumListModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ThreadListPresenter providePresenter() {
        return cro.a(module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static crm<ThreadListPresenter> create(ForumListModule module) {
        return new ForumPresenterFactory(module);
    }
}
