/*
 * Dagger members injector that fills three fields of a FeedItemCompanyFragment: the presenter and
 * the adapter straight from their providers, and the loading dialog as a lazy handle. The
 * providers are checked only by assert statements, which run only when assertions are enabled, so
 * a null provider otherwise gets stored and surfaces later as a NullPointerException in
 * injectMembers.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import org.evriro.android.features.feed.FeedItemCompanyFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class FeedItemCompanyFragmentInjector implements MembersInjector<FeedItemCompanyFragment> {
  private final Provider<CollectItemPresenter> presenterProvider;

  private final Provider<LoadingSupportDialog> dialogProvider;

  private final Provider<FeedAdapter> storeProvider;

  public FeedItemCompanyFragmentInjector(
      Provider<CollectItemPresenter> presenterProvider, 
      Provider<LoadingSupportDialog> dialogProvider, 
      Provider<FeedAdapter> storeProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;  
    assert storeProvider != null;
    this.storeProvider = storeProvider;  
  }

  public static MembersInjector<FeedItemCompanyFragment> create(
      Provider<CollectItemPresenter> presenterProvider, 
      Provider<LoadingSupportDialog> dialogProvider, 
      Provider<FeedAdapter> storeProvider) {  
      return new FeedItemCompanyFragmentInjector(
      presenterProvider, dialogProvider, storeProvider);
  }

  @Override
  public void injectMembers(FeedItemCompanyFragment instance) {  
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.collectItemPresenter = presenterProvider.get();
    // Unlike the other two fields, the dialog is obtained through DoubleCheck.lazy rather than by calling get
    // on its provider.
    instance.loadingDialog = DoubleCheck.lazy(dialogProvider);
    instance.adapter = storeProvider.get();
  }

}
