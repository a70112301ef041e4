/*
 * Dagger factory that gets a ForumRepository from ForumPostModule.createPostModel on every get and
 * rejects null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForumPostModelFactory implements Factory<ForumRepository> {
    private final ForumPostModule module;

    @Override public ForumRepository get() {
        return provideModel();
    }

    public ForumPostModelFactory(ForumPostModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ForumRepository provideModel() {
        // Each call creates a new repository, and DaggerForumPostComponent caches the first one
        // through DoubleCheck. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createPostModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForumRepository> create(ForumPostModule module) {
        return new ForumPostModelFactory(module);
    }
}
