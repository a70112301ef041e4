/*
 * Dagger component that injects ForumPostFragment with a ForumPostPresenter, which the module
 * builds from a ForumRepository. Both providers are cached with DoubleCheck, so one component
 * creates a single repository and a single presenter and reuses them for every fragment it
 * injects. setModule must be called before build.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.evriro.android.features.forum.post.ForumPostFragment;

public final class DaggerForumPostComponent implements ForumPostInjector {
    private Provider<ForumRepository> modelProvider;
    private Provider<ForumPostPresenter> presenterProvider;
    private MembersInjector<ForumPostFragment> fragmentInjector;

    private DaggerForumPostComponent(ForumPostComponentBuilder builder) {
        super();
        assert builder != null;
        initialize(builder);
    }

    public static ForumPostComponentBuilder builder() {
        return new ForumPostComponentBuilder();
    }

    private void initialize(final ForumPostComponentBuilder builder) {

        this.modelProvider = DoubleCheck.provider(ForumPostModelFactory.create(builder.module));

        // Receives the cached repository provider, so the presenter is built around the same
        // repository instance that the component holds.
        this.presenterProvider = DoubleCheck.provider(ForumPostPresenterFactory.create(builder.module, modelProvider));

        // Only the presenter provider is passed in, so the fragment receives the repository only
        // through the presenter.
        this.fragmentInjector = ForumPostFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ForumPostFragment forumPostFragment) {
        fragmentInjector.injectMembers(forumPostFragment);
    }

    public static final class ForumPostComponentBuilder {
        private ForumPostModule module;

        private ForumPostComponentBuilder() {
        }

        public ForumPostInjector build() {
            if (module == null) {
                // Thrown when build runs before setModule has stored a module.
                throw new IllegalStateException(ForumPostModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerForumPostComponent(this);
        }

        public ForumPostComponentBuilder setModule(ForumPostModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
