/*
 * A Factory that supplies a Paginator by calling ChatModule.providePaginator on every get and
 * checking the result with Preconditions.checkNotNull. It caches nothing, so any sharing depends
 * on the caller.
 */
package unnamed;

import dagger.internal.Factory;

public final class PrefsFactory implements Factory {

    private final ChatModule module;

    public PrefsFactory(ChatModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return providePaginator();
    }

    public Paginator providePaginator() {
        return Preconditions.checkNotNull(
                module.providePaginator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Paginator> create(ChatModule module) {
        return new PrefsFactory(module);
    }
}
