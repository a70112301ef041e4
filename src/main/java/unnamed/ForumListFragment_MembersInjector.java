package unnamed;

import org.evriro.android.features.forum.ForumListFragment;

/**
 * Injects the members of {@link ForumListFragment}.
 */
public final class ForumListFragment_MembersInjector implements crk<ForumListFragment> {

  /**
   * listPresenterProvider supplies the list adapter, despite its name.
   */
  private final cvr<ForumListAdapter> listPresenterProvider;

  /**
   * viewProvider supplies the ThreadListPresenter, despite its name.
   */
  private final cvr<ThreadListPresenter> viewProvider;

  public ForumListFragment_MembersInjector(
      cvr<ForumListAdapter> listPresenterProvider, cvr<ThreadListPresenter> viewProvider) {
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static crk<ForumListFragment> create(
      cvr<ForumListAdapter> listPresenterProvider, cvr<ThreadListPresenter> viewProvider) {
    return new ForumListFragment_MembersInjector(listPresenterProvider, viewProvider);
  }

  /**
   * A null instance throws before any field is set. Otherwise the adapter and then the presenter
   * are each taken fresh from their providers.
   */
  @Override
  public void a(ForumListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.listAdapter = listPresenterProvider.a();
    instance.presenter6 = viewProvider.a();
  }
}
