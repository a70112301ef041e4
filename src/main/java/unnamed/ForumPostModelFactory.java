package unnamed;

/**
 * Each call asks the module again and so builds a new repository. The assert runs only when
 * assertions are enabled.
 */
public final class ForumPostModelFactory implements crm<ForumRepository> {
    private final ForumPostModule module;

    @Override public ForumRepository a() {
        return provideModel();
    }

    public ForumPostModelFactory(ForumPostModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ForumRepository provideModel() {
        return cro.a(module.createPostModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static crm<ForumRepository> create(ForumPostModule module) {
        return new ForumPostModelFactory(module);
    }
}
