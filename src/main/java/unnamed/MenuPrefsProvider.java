/*
 * Factory that yields a UserApi by calling MenuModule.providePrefs on every get; any caching comes
 * from the DoubleCheck wrapper in DaggerMenuComponent.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPrefsProvider implements Factory<UserApi> {
  private final MenuModule module;
  
  public MenuPrefsProvider(MenuModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UserApi get() {  
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(MenuModule module) {  
    return new MenuPrefsProvider(module);
  }
}
