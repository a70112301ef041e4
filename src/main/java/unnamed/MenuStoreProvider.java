/*
 * Factory that yields a ContextApi by calling MenuModule.provideStore on every get; any caching
 * comes from the DoubleCheck wrapper in DaggerMenuComponent.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuStoreProvider implements Factory<ContextApi> {
  private final MenuModule module;
  
  public MenuStoreProvider(MenuModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ContextApi get() {  
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextApi> create(MenuModule module) {  
    return new MenuStoreProvider(module);
  }
}
