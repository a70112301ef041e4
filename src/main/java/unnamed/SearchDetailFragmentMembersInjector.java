/*
 * Dagger members injector that fills a SearchDetailFragment's presenter and adapter fields from
 * two providers. The constructor and create only store the providers. Each injectMembers call
 * takes a new value from each provider, presenter first, then adapter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.search.detail.SearchDetailFragment;
import org.evriro.android.features.search.detail.adapter.SearchResultAdapter;

public final class SearchDetailFragmentMembersInjector implements MembersInjector<SearchDetailFragment> {
  private final Provider<SearchDetailPresenter> presenterProvider;

  private final Provider<SearchResultAdapter> adapterProvider;

  public SearchDetailFragmentMembersInjector(Provider<SearchDetailPresenter> presenterProvider, Provider<SearchResultAdapter> adapterProvider) {
    // Active only when assertions are enabled; otherwise a null provider fails in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchDetailFragment> create(Provider<SearchDetailPresenter> presenterProvider, Provider<SearchResultAdapter> adapterProvider) {
    return new SearchDetailFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchDetailFragment instance) {
    // A null fragment is rejected before either provider is called, so no presenter or adapter is
    // obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
