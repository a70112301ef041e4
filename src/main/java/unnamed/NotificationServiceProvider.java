package unnamed;

import dagger.internal.Factory;

/**
 * Calls Paginator.createDefault through the module on every get(). The component does not wrap
 * this provider, so each request repeats the call.
 */
public final class NotificationServiceProvider implements Factory<Paginator> {
  private final NotificationModule module;

  @Override
  public Paginator get() {
    return providePaginator();
  }

  public NotificationServiceProvider(
      NotificationModule module) {  
    assert module != null;
    this.module = module;
  }

  public Paginator providePaginator() {  
    return Preconditions.checkNotNull(
        module.providePaginator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Paginator> create(
      NotificationModule module) {
    return new NotificationServiceProvider(module);
  }
}
