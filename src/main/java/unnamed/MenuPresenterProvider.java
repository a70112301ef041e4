/*
 * Factory that builds a MenuPresenter. It pulls a ContextApi and a UserApi from their providers
 * and passes both to MenuModule.providePresenter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuPresenterProvider implements Factory<MenuPresenter> {
  private final MenuModule module;
  private final Provider<ContextApi> storeProvider;
  private final Provider<UserApi> prefsProvider;
  
  public MenuPresenterProvider(MenuModule module,
      Provider<ContextApi> storeProvider, Provider<UserApi> prefsProvider) {  
    // Asserts check only when assertions are enabled; otherwise a null dependency fails on the
    // first get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MenuPresenter get() {  
    // The store is fetched before the prefs. If both providers are cached, every presenter made
    // here receives the same shared store and prefs. A null presenter from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(storeProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuPresenter> create(MenuModule module,
      Provider<ContextApi> storeProvider, Provider<UserApi> prefsProvider) {  
    return new MenuPresenterProvider(module, storeProvider, prefsProvider);
  }
}
