/*
 * A Dagger members injector that sets a ForumPostFragment's package-visible presenter field from
 * the provider given at construction.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.forum.post.ForumPostFragment;

public final class ForumPostFragmentMembersInjector implements MembersInjector<ForumPostFragment> {
    private final Provider<ForumPostPresenter> presenter;

    public ForumPostFragmentMembersInjector(Provider<ForumPostPresenter> presenter) {
        // This check runs only when assertions are enabled; otherwise a null provider first fails
        // at injection time.
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<ForumPostFragment> create(Provider<ForumPostPresenter> presenter) {
        return new ForumPostFragmentMembersInjector(presenter);
    }

    @Override
    public void injectMembers(ForumPostFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again, so whether fragments share one presenter depends on the
        // provider's scope.
        instance.presenter = presenter.get();
    }
}
