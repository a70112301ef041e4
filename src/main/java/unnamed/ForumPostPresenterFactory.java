/*
 * Dagger factory that builds a ForumPostPresenter by fetching a ForumRepository from the model
 * provider and handing it to ForumPostModule.createPostPresenter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForumPostPresenterFactory implements Factory<ForumPostPresenter> {
    private final ForumPostModule module;
    private final Provider<ForumRepository> modelProvider;

    @Override public ForumPostPresenter get() {
        return providePresenter();
    }

    public ForumPostPresenterFactory(ForumPostModule module, Provider<ForumRepository> modelProvider) {
        super();
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public ForumPostPresenter providePresenter() {
        // The repository is fetched on each call. With the DoubleCheck provider from
        // DaggerForumPostComponent, every presenter gets the same repository. A null presenter
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createPostPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForumPostPresenter> create(ForumPostModule module, Provider<ForumRepository> modelProvider) {
        return new ForumPostPresenterFactory(module, modelProvider);
    }
}
