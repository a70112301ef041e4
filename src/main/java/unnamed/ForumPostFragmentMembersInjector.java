package unnamed;

import org.evriro.android.features.forum.post.ForumPostFragment;

public final class ForumPostFragmentMembersInjector implements crk<ForumPostFragment> {
    private final cvr<ForumPostPresenter> presenter;

    public ForumPostFragmentMembersInjector(cvr<ForumPostPresenter> presenter) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, at
        // injection.
        assert presenter != null;
        this.presenter = presenter;
    }

    public static crk<ForumPostFragment> create(cvr<ForumPostPresenter> presenter) {
        return new ForumPostFragmentMembersInjector(presenter);
    }

    @Override
    public void a(ForumPostFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried once per injection, and nothing is cached here.
        instance.presenter = presenter.a();
    }
}
