/*
 * Dagger component that injects ForumListFragment with a ForumListAdapter and a
 * ThreadListPresenter, both built from one ForumListModule. The builder must receive the module
 * before build. initialize then wraps each factory in DoubleCheck, so one component creates each
 * object at most once and every fragment it injects shares them.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.evriro.android.features.forum.ForumListFragment;

public final class DaggerForumListComponent implements ForumListInjector {
    private Provider<ForumListAdapter> adapterProvider;
    private Provider<ThreadListPresenter> presenterProvider;
    private MembersInjector<ForumListFragment> fragmentInjector;

    private DaggerForumListComponent(ForumListComponentBuilder builder) {
        super();
        assert builder != null;
        initialize(builder);
    }

    public static ForumListComponentBuilder builder() {
        return new ForumListComponentBuilder();
    }

    private void initialize(final ForumListComponentBuilder builder) {

        // DoubleCheck caches the first adapter the module returns, and later gets return that same
        // instance.
        this.adapterProvider = DoubleCheck.provider(ForumAdapterFactory.create(builder.module));

        this.presenterProvider = DoubleCheck.provider(ForumPresenterFactory.create(builder.module));

        this.fragmentInjector = ForumListFragment_MembersInjector.create(adapterProvider, presenterProvider);
    }

    @Override
    public void inject(ForumListFragment forumListFragment) {
        fragmentInjector.injectMembers(forumListFragment);
    }

    public static final class ForumListComponentBuilder {
        private ForumListModule module;

        private ForumListComponentBuilder() {
            super();
        }

        public ForumListInjector build() {
            if (module == null) {
                // Calling build without setModule fails here, so a component never exists without
                // a module.
                throw new IllegalStateException(ForumListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerForumListComponent(this);
        }

        public ForumListComponentBuilder setModule(ForumListModule module) {
            // Null is rejected here with a NullPointerException rather than later at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
