/*
 * Dagger members injector that sets a TopSearchFragment's presenter field to a SearchPresenter2
 * taken from the provider on every injectMembers call. A null fragment throws NullPointerException
 * before the provider is touched. The constructor's null check is an assertion that runs only when
 * assertions are enabled.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.search.top.TopSearchFragment;

public final class TopSearchFragmentMembersInjector implements MembersInjector<TopSearchFragment> {
  private final Provider<SearchPresenter2> presenterProvider;

  public TopSearchFragmentMembersInjector(Provider<SearchPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopSearchFragment> create(Provider<SearchPresenter2> presenterProvider) {
    return new TopSearchFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
