/*
 * Fills a NotificationReadFragment's presenter and adapter fields from two providers, presenter
 * first. Repeated injection asks the providers again each time.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.adapter.notification.NotificationListAdapter;
import org.evriro.android.features.notification.NotificationReadFragment;

public final class NotificationReadFragmentMembersInjector implements
    MembersInjector<NotificationReadFragment> {
  private final Provider<NotificationPresenter> presenterProvider;
  private
      final Provider<NotificationListAdapter> adapterProvider;

  public NotificationReadFragmentMembersInjector(
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationListAdapter> adapterProvider) {  
    // These asserts are active only when the JVM runs with assertions on; without them, nulls
    // surface only when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotificationReadFragment> create(
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationListAdapter> adapterProvider) {  
    return new NotificationReadFragmentMembersInjector(
        presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NotificationReadFragment fragment) {  
    // The null check comes first, so no presenter or adapter is created for a null fragment.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters if a provider fails: the presenter may already be set while the adapter is
    // not.
    fragment.presenter = presenterProvider.get();
    fragment.adapter = adapterProvider.get();
  }
}
