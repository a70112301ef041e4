/*
 * Fills a NotificationUnReadFragment's presenter and adapter fields from two providers on every
 * injectMembers call. DaggerNotificationComponent passes DoubleCheck-wrapped providers, so
 * repeated injections assign the same presenter and adapter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.adapter.notification.NotificationListAdapter;
import org.evriro.android.features.notification.NotificationUnReadFragment;

public final class NotificationUnReadMembersInjector implements MembersInjector<NotificationUnReadFragment> {
  private final Provider<NotificationPresenter> presenterProvider;

  private final Provider<NotificationListAdapter> adapterProvider;

  public NotificationUnReadMembersInjector(
      Provider<NotificationPresenter> presenterProvider, Provider<NotificationListAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotificationUnReadFragment> create(
      Provider<NotificationPresenter> presenterProvider, Provider<NotificationListAdapter> adapterProvider) {
    return new NotificationUnReadMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NotificationUnReadFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before either provider is
    // touched, so it triggers no presenter creation.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Writing these fields directly from package unnamed into a fragment of another package
    // requires them to be public.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
