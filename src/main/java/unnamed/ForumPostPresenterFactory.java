package unnamed;

/**
 * Each call first takes a model from modelProvider, then builds a presenter around it. Assertions
 * on the inputs run only when enabled.
 */
public final class ForumPostPresenterFactory implements crm<ForumPostPresenter> {
    private final ForumPostModule module;
    private final cvr<ForumRepository> modelProvider;

    @Override public ForumPostPresenter a() {
        return providePresenter();
    }

    public ForumPostPresenterFactory(ForumPostModule module, cvr<ForumRepository> modelProvider) {
        super();
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public ForumPostPresenter providePresenter() {
        return cro.a(module.createPostPresenter(modelProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static crm<ForumPostPresenter> create(ForumPostModule module, cvr<ForumRepository> modelProvider) {
        return new ForumPostPresenterFactory(module, modelProvider);
    }
}
