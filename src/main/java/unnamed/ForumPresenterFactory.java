/*
 * Dagger factory that obtains a ThreadListPresenter from ForumListModule.createPresenter on each
 * get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForumPresenterFactory implements Factory<ThreadListPresenter> {
    private final ForumListModule module;

    @Override public ThreadListPresenter get() {
        return providePresenter();
    }

    public ForumPresenterFactory(ForumListModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ThreadListPresenter providePresenter() {
        // Every call yields a new presenter and repository unless the caller caches the result, as
        // DaggerForumListComponent does with DoubleCheck. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThreadListPresenter> create(ForumListModule module) {
        return new ForumPresenterFactory(module);
    }
}
