/*
 * Dagger members injector that fills the ForumListFragment's listAdapter and threadListPresenter
 * fields from two providers on each injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.forum.ForumListFragment;

/**
 * Injects the members of {@link ForumListFragment}.
 */
public final class ForumListFragment_MembersInjector implements MembersInjector<ForumListFragment> {

  private final Provider<ForumListAdapter> listPresenterProvider;

  private final Provider<ThreadListPresenter> viewProvider;

  public ForumListFragment_MembersInjector(
      Provider<ForumListAdapter> listPresenterProvider, Provider<ThreadListPresenter> viewProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at injection.
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ForumListFragment> create(
      Provider<ForumListAdapter> listPresenterProvider, Provider<ThreadListPresenter> viewProvider) {
    return new ForumListFragment_MembersInjector(listPresenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(ForumListFragment instance) {
    // A null fragment throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // listPresenterProvider fills the adapter field and viewProvider the presenter field; each
    // provider is asked once per call.
    instance.listAdapter = listPresenterProvider.get();
    instance.threadListPresenter = viewProvider.get();
  }
}
