/*
 * Dagger factory that asks ForumListModule for a ForumListAdapter on each get and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForumAdapterFactory implements Factory<ForumListAdapter> {
    private final ForumListModule module;

    @Override public ForumListAdapter get() {
        return provideAdapter();
    }

    public ForumAdapterFactory(ForumListModule module) {
        super();
        assert module != null;
        this.module = module;
    }

    public ForumListAdapter provideAdapter() {
        // Each call builds a new adapter through the module, and DaggerForumListComponent wraps
        // this factory in DoubleCheck to reuse the first one. A null from createAdapter throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForumListAdapter> create(ForumListModule module) {
        return new ForumAdapterFactory(module);
    }
}
