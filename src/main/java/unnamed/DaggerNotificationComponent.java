/*
 * Wires the notification screens: a NotificationModule set on the builder feeds factories for the
 * paginator, cache, presenter and list adapter, and three members injectors fill the fragments
 * from them. Callers must call module(...) before build(), which runs initialize once. The cache,
 * presenter and adapter providers are wrapped in DoubleCheck, so each component instance creates
 * them once and every fragment it injects shares the same presenter and adapter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.evriro.android.adapter.notification.NotificationListAdapter;
import org.evriro.android.features.notification.NotificationFragment;
import org.evriro.android.features.notification.NotificationReadFragment;
import org.evriro.android.features.notification.NotificationUnReadFragment;

public final class DaggerNotificationComponent implements NotificationComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() builds a new Paginator; it is read only when the
   * cached presenter is first created.
   */
  private Provider<Paginator> paginatorProvider;

  private Provider<NotificationApi> cacheProvider;

  private Provider<NotificationPresenter> presenterProvider;

  private Provider<NotificationListAdapter> adapterProvider;

  private MembersInjector<NotificationFragment> notificationFragmentInjector;

  private MembersInjector<NotificationReadFragment> notificationReadFragmentInjector;

  private MembersInjector<NotificationUnReadFragment> notificationUnReadFragmentInjector;

  private DaggerNotificationComponent(NotificationComponentBuilder builder) {
    // Checked only when JVM assertions are enabled; the check in build() is what stops a missing
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static NotificationComponentBuilder builder() {
    return new NotificationComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NotificationComponentBuilder builder) {
      // The paginator and cache providers must be assigned before the presenter provider, which
      // takes them as arguments; in another order it would receive null fields.
      this.paginatorProvider = NotificationServiceProvider.create(builder.module);
      this.cacheProvider = DoubleCheck.provider(NotificationCacheProvider.create(builder.module));
      this.presenterProvider = DoubleCheck.provider(NotificationPresenterProvider.create(builder.module, paginatorProvider, cacheProvider));
      this.adapterProvider = DoubleCheck.provider(NotificationAdapterProvider.create(builder.module));
      // All three injectors share these two providers, so the general, read and unread fragments
      // get one presenter and one adapter per component.
      this.notificationFragmentInjector = NotificationFragmentMembersInjector.create(presenterProvider, adapterProvider);
    this.notificationReadFragmentInjector = NotificationReadFragmentMembersInjector.create(presenterProvider, adapterProvider);
    this.notificationUnReadFragmentInjector = NotificationUnReadMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void injectNotificationFragment(NotificationFragment fragment) {
    notificationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectNotificationReadFragment(NotificationReadFragment fragment) {
    notificationReadFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectNotificationUnReadFragment(NotificationUnReadFragment fragment) {
    notificationUnReadFragmentInjector.injectMembers(fragment);
  }

  public static final class NotificationComponentBuilder {
    private NotificationModule module;

    private NotificationComponentBuilder() {
    }

    public NotificationComponent build() {
      // Example: build() without module(...) throws IllegalStateException with
      // "unnamed.NotificationModule must be set".
      if (module == null) {
        throw new IllegalStateException(NotificationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    public NotificationComponentBuilder module(NotificationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
