/*
 * Dagger members injector that sets a FeedItemFragment's presenter and feed adapter, calling get
 * on each of its two providers once per injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.feed.FeedItemFragment;

public final class FeedItemFragmentInjector implements MembersInjector<FeedItemFragment> {
  private final Provider<CollectItemPresenter> presenterProvider;

  private final Provider<FeedAdapter> storeProvider;

  public FeedItemFragmentInjector(
      Provider<CollectItemPresenter> presenterProvider, Provider<FeedAdapter> storeProvider) {  
    // These asserts check the providers only when assertions are enabled; otherwise a null
    // provider is stored and fails only at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert storeProvider != null;
    this.storeProvider = storeProvider;  
  }

  public static MembersInjector<FeedItemFragment> create(
      Provider<CollectItemPresenter> presenterProvider, Provider<FeedAdapter> storeProvider) {  
      return new FeedItemFragmentInjector(presenterProvider, storeProvider);
  }

  @Override
  public void injectMembers(FeedItemFragment instance) {  
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.collectItemPresenter = presenterProvider.get();
    instance.feedAdapter = storeProvider.get();
  }

}
