/*
 * Dagger Factory that keeps a ProfileModule and returns a new ProfilePresenter from
 * module.providePresenter on every get. Nothing is cached here, and create is the static way to
 * build the factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of the profile presenter; each get asks ProfileModule for a new one.
 */
public final class ProfilePresenterProvider implements Factory<ProfilePresenter> {
    private final ProfileModule module;

    public ProfilePresenterProvider(ProfileModule module) {
        this.module = module;
    }

    @Override
    public ProfilePresenter get() {
        // If providePresenter returns null, checkNotNull throws with this message instead of
        // passing the null on.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfilePresenter> create(ProfileModule module) {
        return new ProfilePresenterProvider(module);
    }
}
