/*
 * Factory that builds a MenuAdapter by calling MenuModule.provideAdapter on every get, with no
 * caching of its own.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.evriro.android.adapter.MenuAdapter;

public final class MenuAdapterProvider implements Factory<MenuAdapter> {
  private final MenuModule module;
  
  public MenuAdapterProvider(MenuModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MenuAdapter get() {  
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the fragment.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuAdapter> create(MenuModule module) {  
    return new MenuAdapterProvider(module);
  }
}
