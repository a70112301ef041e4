package unnamed;

/**
 * Asks the module for a cache loader on every get(). A null result throws with the message below
 * instead of being returned.
 */
public final class NotificationCacheProvider implements Factory<DataLoader> {
  private final NotificationModule module;

  @Override
  public DataLoader get() {
    return provideCache();
  }

  public NotificationCacheProvider(
      NotificationModule module) {  
    assert module != null;
    this.module = module;
  }

  public DataLoader provideCache() {  
    return Preconditions.checkNotNull(
        module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLoader> create(
      NotificationModule module) {
    return new NotificationCacheProvider(module);
  }
}
