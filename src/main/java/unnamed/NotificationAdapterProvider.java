/*
 * Adapts NotificationModule.provideAdapter to a Dagger Factory: get() calls provideAdapter, which
 * checks the module's result with Preconditions.checkNotNull. On its own each get() yields a new
 * NotificationListAdapter; DaggerNotificationComponent wraps it in DoubleCheck so one is built per
 * component.
 */
package unnamed;

import dagger.internal.Factory;
import org.evriro.android.adapter.notification.NotificationListAdapter;

public final class NotificationAdapterProvider implements Factory<NotificationListAdapter> {
  private final NotificationModule module;

  @Override
  public NotificationListAdapter get() {
    return provideAdapter();
  }

  public NotificationAdapterProvider(
      NotificationModule module) {  
    assert module != null;
    this.module = module;
  }

  public NotificationListAdapter provideAdapter() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationListAdapter> create(
      NotificationModule module) {
    return new NotificationAdapterProvider(module);
  }
}
